/*
 * Stand-in server routes: account: id card, bind phone, password.
 * Registered by StandInServer.start; filled by the helper owning this area.
 */
package standin;

class AccountRoutes {
    static void register(StandInServer s) {
    }
}
