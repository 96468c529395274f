/*
 * Stand-in server routes: the one-key login service (org.ox OxSdk's server).
 * Registered by StandInServer.start; filled by the helper owning this area.
 */
package standin;

class OneKeyRoutes {
    static void register(StandInServer s) {
    }
}
