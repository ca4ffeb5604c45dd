package gfp.protocol;

import com.melvanix.gfp.client.Acknowledgement;

public class AuthResult {

    private final String token;
    private final Acknowledgement profile;

    public AuthResult(String token, Acknowledgement profile) {
        this.token = token;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    public Acknowledgement getProfile() {
        return profile;
    }

}
