package cn.gundam.sdk.shell.open;

/** Stand-in for the channel's game SDK (sign-in and billing, not rebuilt): the channel's order. */
public class OrderInfo {
    private final String orderId;

    public OrderInfo(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        return "OrderInfo{orderId=" + orderId + "}";
    }
}
