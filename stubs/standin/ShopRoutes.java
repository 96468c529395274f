/*
 * Stand-in server routes: pay: discount, coupons, orders, order status, code status.
 * Registered by StandInServer.start; filled by the helper owning this area.
 */
package standin;

class ShopRoutes {
    static void register(StandInServer s) {
    }
}
