package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

/** Stand-in for the channel's game SDK (sign-in and billing, not rebuilt): answers each call with
 * its event, sent on the main looper after the call returns to each registered receiver's
 * {@link Subscribe} methods. As a billing stand-in its pay answers unpaid, unless a test sets it paid.
 */
public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();
    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private boolean initialized;
    private String sessionId;
    private boolean paid;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    /** For tests alone: whether pay answers paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        ParamInfo info = (ParamInfo) params.get("gameParams");
        initialized = info != null && info.getGameId() > 0;
        send(initialized ? 1 : 2, initialized ? null : "no game id");
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        // The session id is a fresh random UUID made at once, with no sign-in screen or server
        // call, unlike the real SDK, whose id comes from the player's sign-in with the channel.
        sessionId = UUID.randomUUID().toString();
        send(4, sessionId);
    }

    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        send(sessionId != null ? 13 : 14, null);
        sessionId = null;
    }

    public void submitRoleData(Activity activity, SDKParams params) {
        if (sessionId == null) {
            throw new IllegalArgumentException("not logged in");
        }
        for (String name : new String[]{"roleId", "roleName", "roleLevel", "roleCTime", "zoneId", "zoneName"}) {
            Object value = params.get(name);
            if (value == null || value.toString().isEmpty()) {
                throw new IllegalArgumentException(name + " is empty");
            }
        }
        Log.d("UCGameSdk", "submitRoleData " + params);
    }

    public void pay(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        try {
            if (Double.parseDouble(String.valueOf(params.get("amount"))) <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("amount: " + params.get("amount"));
        }
        // The result is chosen here with no payment page shown to the player, unlike the real SDK,
        // which opens its own pay screen before it answers.
        if (paid) {
            send(7, new OrderInfo(UUID.randomUUID().toString()));
        } else {
            send(8, null);
        }
    }

    public void exit(Activity activity, SDKParams params) {
        send(15, null);
    }

    private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        if (!initialized) {
            throw new AliNotInitException();
        }
    }

    private void send(int event, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
                for (Method method : receiver.getClass().getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe != null && subscribe.event() == event) {
                        try {
                            method.setAccessible(true);
                            method.invoke(receiver, method.getParameterCount() == 0 ? new Object[0] : new Object[]{data});
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        });
    }
}
