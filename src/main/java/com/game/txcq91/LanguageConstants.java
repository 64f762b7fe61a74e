/*
 * Holds Chinese prompt strings shown to players, one for exiting the app and one for device
 * binding.
 */
package com.game.txcq91;

public class LanguageConstants 
{	
public static final String STR_EXITGAME_INFO =  "再按一次返回键退出程序";
public static final String STR_EXITBIND_INFO =  "该机器已经绑定，无需再次绑定。";
}
