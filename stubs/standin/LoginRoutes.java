/*
 * Stand-in server routes: login, SMS codes, quick registration, one-key login by phone, user refresh.
 * Registered by StandInServer.start; filled by the helper owning this area.
 */
package standin;

class LoginRoutes {
    static void register(StandInServer s) {
    }
}
