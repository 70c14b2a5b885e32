package com.torreza.app.wxapi;

import com.tortazo.wx.Handel;

/**
 * 微信入口
 */
public class WXEntryActivity extends Handel {

}
