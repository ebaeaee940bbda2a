// Stand-in for the maker's account SDK (can't be had): the server's answer to an account deletion.
package core.sdk.user.account.model;

public class DeleteAccountResult {
    public final int code;

    public DeleteAccountResult(int code) {
        this.code = code;
    }
}
