// Stand-in for the maker's account SDK (can't be had): the signed-in account as the SDK keeps it.
package core.sdk.user.account.model;

public class UserAccount {
    public String userId;
    public String token;
    public String nickname;
    /** Picture URL of the account. */
    public String avatar;

    public UserAccount(String userId, String token, String nickname, String avatar) {
        this.userId = userId;
        this.token = token;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
