package accounts;

/** The signed-in user. */
public class AccountUser {
}
