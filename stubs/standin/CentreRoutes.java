/*
 * Stand-in server routes: user centre: red dot, coupon claim, gifts, sub-account switch, records.
 * Registered by StandInServer.start; filled by the helper owning this area.
 */
package standin;

class CentreRoutes {
    static void register(StandInServer s) {
    }
}
