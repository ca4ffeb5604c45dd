/*
 * Value key for a lobby, identified by owner and name together; equality and hashing both use the
 * two fields. The constructor takes the owner first.
 */
package welremex;

public class LobbyKey {
	private final String name;
	private final String owner;

	public LobbyKey(String owner, String name) {
		super();
		this.owner=owner;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getOwner() {
		return owner;
	}
	public boolean equals(Object o) {
		if(this==o){
			return true;
		}
		if(!(o instanceof LobbyKey)){
			return false;
		}
		return getName().equals(((LobbyKey)o).getName()) && getOwner().equals(((LobbyKey) o).getOwner());
	}

	public int hashCode() {
		// Each string is hashed with the same 31-multiplier formula as String.hashCode and the two
		// results are XORed; for example, name "a" (97) and owner "b" (98) give 97 ^ 98 = 3.
		int nameCode = 0;
		for(int i=0;i<name.length();i++){
			nameCode = 31*nameCode+name.charAt(i);
		}

		int ownerCode=0;
		for(int i=0;i<owner.length();i++){
			ownerCode=31*ownerCode+owner.charAt(i);
		}
		return nameCode^ownerCode;
	}
}
