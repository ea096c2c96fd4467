/*
 * Holds the action type strings that action creators pass to createAction. A payload's type is
 * what its in-flight Subscription is tracked under, so requests that share a type string block or
 * replace each other. Results are dispatched under the same string, which also serves as the data
 * key, as in createAction(COMMIT_ORDER, COMMIT_ORDER, data); a single fetched order is the
 * exception and uses the key "order". OrderAction.requestOrders and requestOrderAction take the
 * type from their caller, so whichever constant is passed decides the action that listeners
 * receive.
 */
package com.norleren.musicbank.actions;

/**
 * OrderAction and PersonInfoAction implement this interface only so they can use these constants
 * unqualified, as in createAction(UPDATE_INFO).
 */
public interface Action {

    /**
     * Several values here equal values in Keys, such as "register" and "login_psd", so a type
     * string and a data key can be the same text.
     */
    String REGISTER = "register";
    /**
     * 获取注册验证码
     */
    String REGISTER_CODE = "register_code";
    /**
     * 登录
     */
    String LOGIN = "login_psd";
    /**
     * 获取验证码登录
     */
    String LOGIN_CODE = "login_code";
    /**
     * 获取找回密码验证码
     */
    String FIND_PWD_CODE = "find_pwd_code";
    /**
     * 找回密码
     */
    String FIND_PWD = "find_pwd";

    /**
     * 获取设置密码验证码
     */
    String SET_PWD_CODE = "set_pwd_code";
    /**
     * 设置密码
     */
    String SET_PWD = "set_pwd";
    /**
     * 更换手机号码验证码？
     */
    String CHANGE_CODE = "change_code";
    /**
     * 更换绑定手机号码
     */
    String CHANGE_PHONE = "change_phone";
    /**
     * 个人信息
     */
    String PERSON_INFO = "person_info";
    /**
     * 个人信息修改
     */
    String UPDATE_INFO = "update_info";
    /**
     * 建议反馈
     */
    String FEEDBACK = "feedback";
    /**
     * 动态
     */
    String GET_TRENDS = "get_trends";
    /**
     * 动态详情
     */
    String GET_TREND = "get_trend";
    /**
     * 获取全部课程包
     */
    String GET_COURSE_PACKAGES = "get_course_packages";
    /**
     * 获取课程包详情
     */
    String GET_COURSE_PACKAGE = "get_course_package";
    /**
     * 获取课程
     */
    String GET_COURSES = "get_courses";
    /**
     * 获取课程详情
     */
    String GET_COURSE = "get_course";
    /**
     * 生成订单
     */
    String COMMIT_ORDER = "commit_order";
    /**
     * 获取生成订单需要的信息
     */
    String COMMIT_RESERVATION = "commit_reservation";
    /**
     * 获取线上课信息
     */
    String GET_LIVE_INFO = "get_live_info";

    /**
     * 获取微信支付信息
     */
    String GET_WXPAY_PARAMS = "get_wxpay_params";
    /**
     * 我的排课？
     */
    String GET_CURRICULUMS = "get_curriculums";
    /**
     * 已完成课程
     */
    String GET_CURRICULUMS_FINISHED = "get_curriculums_finished";
    /**
     * 未开始的课程
     */
    String GET_CURRICULUMS_WAIT = "get_curriculums_wait";
    /**
     * 我的课程信息
     */
    String GET_LESSON_INFO_MINE = "get_lesson_info_mine";

    /**
     * 首页课程信息
     */
    String GET_LESSON_INFO_HOME = "get_lesson_info_home";
    /**
     * 获取全部订单
     */
    String GET_ORDERS = "get_orders";
    /**
     * 获取全部订单
     */
    String GET_ORDERS_ALL = "get_orders_all";
    /**
     * 获取待付款的订单
     */
    String GET_ORDERS_WAIT = "get_orders_wait";
    /**
     * 获取已付款的订单
     */
    String GET_ORDERS_PAID = "get_orders_paid";
    /**
     * 获取已退款的订单
     */
    String GET_ORDERS_REFUNDED = "get_orders_refunded";

    //订单的具体操作
    /**
     * 获取具体单个订单
     */
    String GET_ORDER = "get_order";
    /**
     * 订单取消
     */
    String ORDER_CANCEL = "cancel_order";
    /**
     * 订单支付
     */
    String ORDER_PAY = "order_pay";
    /**
     * 订单退款
     */
    String ORDER_REFUND = "order_refund";
    /**
     * 再次购买
     */
    String ORDER_BUY_AGAIN = "order_bug_again";

    /**
     * 删除订单
     */
    String ORDER_DELETE = "order_delete";

}
