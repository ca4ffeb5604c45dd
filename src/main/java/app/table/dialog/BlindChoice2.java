/*
 * Two blind choices, each holding a flag for whether picking it posts the blind.
 */
package app.table.dialog;

enum BlindChoice2 {

    POST_BLIND(true),
    SIT_OUT(false);

    private boolean postsBlind;

    private BlindChoice2(boolean postsBlind) {
        this.postsBlind = postsBlind;
    }

    public boolean getPostsBlind() {
        return postsBlind;
    }

}
