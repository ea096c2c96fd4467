/*
 * Wraps greenrobot's default EventBus in a lazily created singleton, so screens register,
 * unregister and post through one object. Register and unregister check the bus first, so repeated
 * or unmatched calls are skipped. dispatch and dispatchOrder post a PersonInfo or an Order, which
 * EventBus delivers to @Subscribe methods taking that event type.
 */
package com.norleren.musicbank.dispatcher;

import com.norleren.musicbank.model.Order;
import com.norleren.musicbank.model.PersonInfo;

/**
 * 界面之间传递事件的总线(greenrobot EventBus)。接收方用 @Subscribe 注解的公共方法接收。
 * 与 flux 用的 Rx EventBus 无关。
 */
public class Dispatcher2 {

    private static Dispatcher2 instance = null;

    /**
     * EventBus.getDefault() is shared process-wide, so subscribers registered on the default bus
     * elsewhere also receive these events.
     */
    private final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();

    private Dispatcher2() {
    }

    /**
     * The lock is taken only while no instance exists yet.
     */
    public static Dispatcher2 getInstance() {
        if (instance == null) {
            synchronized (Dispatcher2.class) {
                if (instance == null) {
                    instance = new Dispatcher2();
                }
            }
        }

        return instance;
    }

    /**
     * EventBus 不允许重复注册，已注册的对象直接忽略。
     */
    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    /**
     * Unregistering an object that was never registered is skipped rather than passed to the bus.
     */
    public void unregister(Object subscriber) {
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public void post(Object event) {
        bus.post(event);
    }

    /**
     * 个人信息有更新
     */
    public void dispatch(PersonInfo info) {
        post(info);
    }

    /**
     * 订单状态有变化
     */
    public void dispatchOrder(Order order) {
        post(order);
    }
}
