/*
 * Supplies the IM SDK's global settings as a lazily created singleton, turning on typing status,
 * read/unread display and compressed contact avatars.
 */
package com.norleren.musicbank.ywim;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

public class IMGlobalConfig extends YWSDKGlobalConfig {

	private IMGlobalConfig(Pointcut pointcut) {
		super(pointcut);
	}

	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built object; the
	 * one instance is made with a null pointcut.
	 */
	public static volatile IMGlobalConfig sInstance = null;
	
	public static IMGlobalConfig getInstance() {
		if (sInstance == null) {
			synchronized (IMGlobalConfig.class) {
				if (sInstance == null) {
					sInstance = new IMGlobalConfig(null);
				}
			}
		}
		return sInstance;
	}

	/**
	 * 是否开启正在输入
	 */
	@Override
	public boolean enableInputStatus() {
		return true;
	};

  /**
   * 消息是否展示已读未读消息
   */
  @Override
  public boolean enableMsgReadStatus() {
  	return true;
  }

  /**
   * 是否压缩联系人头像
   */
  @Override
  public boolean enableCompressContactHead() {
  	return true;
  }
}
