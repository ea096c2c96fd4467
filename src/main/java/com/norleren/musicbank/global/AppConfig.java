/*
 * Holds app-wide configuration values, each read from a string resource when the class is first
 * initialized. The initializers go through MusicBankApp's static context, so the class must not be
 * touched before MusicBankApp.onCreate has stored that context; otherwise get() and getContext()
 * return null and initialization fails with a NullPointerException.
 */
package com.norleren.musicbank.global;

import com.norleren.musicbank.R;
import com.norleren.musicbank.utils.AppUtils;

public class AppConfig
{
    // IM key
    public static final String imAppKey = MusicBankApp.getContext().getString(R.string.imAppKey);
    public static final String idSuffix = MusicBankApp.get().getString(R.string.idSuffix);

    // 阿里云
    public static final String aliYunAccessKey = MusicBankApp.get().getString(R.string.aliYunAccessKey);
    public static final String aliYunSecretKey = MusicBankApp.get().getString(R.string.aliYunSecretKey);
    public static final String aliYunEndPoint = MusicBankApp.get().getString(R.string.aliYunEndPoint);
    public static final String aliYunBucketName = MusicBankApp.getContext().getString(R.string.aliYunBucketName);
    public static final String aliYunObject = MusicBankApp.getContext().getString(R.string.aliYunObject);
    public static final String aliYunAvatarUrl = MusicBankApp.get().getString(R.string.aliYunAvatarUrl);

    // 微信支付
    public static final String wxAppId = MusicBankApp.get().getString(R.string.wx_app_id);
    public static final String wxAppSecret = MusicBankApp.get().getString(R.string.wx_app_secret);
    public static final String wxPartnerKey = MusicBankApp.get().getString(R.string.wx_partner_key);
    public static final String wxPartnerId = MusicBankApp.get().getString(R.string.wx_partner_id);

    /**
     * Framework color resource ids, not resolved colors; callers must resolve them through a
     * context.
     */
    public static final int[] statusColors = {android.R.color.holo_green_dark, android.R.color.holo_red_light, android.R.color.holo_blue_bright, android.R.color.holo_blue_light};
    public static final String liveUrl = MusicBankApp.getContext().getString(R.string.live_url);

    //fir
    public static final String firToken = AppUtils.getStringById(R.string.fir_token);
}
