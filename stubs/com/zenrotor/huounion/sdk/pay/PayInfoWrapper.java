package com.zenrotor.huounion.sdk.pay;

/** Stand-in for the aggregation SDK (the host that loads this plug-in): the host's order; ext is the JSON for the channel's pay. */
public class PayInfoWrapper {
    public final Order orderInfo;

    public PayInfoWrapper(String orderId, String ext) {
        orderInfo = new Order(orderId, ext);
    }

    public static class Order {
        private final String orderId;
        private final String ext;

        Order(String orderId, String ext) {
            this.orderId = orderId;
            this.ext = ext;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getExt() {
            return ext;
        }
    }
}
