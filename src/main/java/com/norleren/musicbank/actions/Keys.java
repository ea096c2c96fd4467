package com.norleren.musicbank.actions;

/**
 * Common Action Keys
 * you are free to add your own keys here
 */
public interface Keys {
    /**
     * 注册绑定信息
     */
    String REGISTER = "register";
    /**
     * 登录信息
     */
    String LOGIN = "login_psd";
    /**
     * 获取验证码登录
     */
    String LOGIN_CODE = "login_code";
    /**
     * 找回密码
     */
    String FIND_PWD = "find_pwd";
    /**
     * 设置密码
     */
    String SET_PWD = "set_pwd";
    /**
     * 更换绑定手机号码
     */
    String CHANGE_PHONE = "change_phone";
    /**
     * 个人信息相关
     */
    String PERSON_INFO = "person_info";
    /**
     * 个人信息保存修改相关
     */
    String UPDATE_INFO = "update_info";
    /**
     * 建议反馈
     */
    String FEEDBACK = "feedback";
    /**
     * 动态列表
     */
    String TRENDS = "trends";
    /**
     * 动态详情
     */
    String TREND = "trend";
    /**
     * 课程包列表
     */
    String COURSE_PACKAGES = "course_packages";
    /**
     * 课程包详情
     */
    String COURSE_PACKAGE = "course_package";
    /**
     * 课程列表
     */
    String COURSES = "courses";
    /**
     * 课程详情
     */
    String COURSE = "course";
    /**
     * 生成订单
     */
    String COMMIT_ORDER = "commit_order";
    /**
     * 生成课程预约
     */
    String COMMIT_RESERVATION = "commit_reservation";
    /**
     * 获取课程信息
     */
    String GET_LESSON_INFO = "get_lesson_info";
    /**
     * 获取线上课信息
     */
    String GET_LIVE_INFO = "get_live_info";
    /**
     * 获取微信支付信息
     */
    String GET_WXPAY_PARAMS = "get_wxpay_params";
    /**
     * 获取订单基本信息
     */
    String ORDERS = "orders";

    /**
     * 获取具体订单
     */
    String ORDER = "order";
}
