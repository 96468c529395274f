/*
 * Maps a tag string to a new fragment instance for the account screens. createFragment compares
 * type against each fragment class's TAG in turn and calls that class's newInstance. It always
 * passes the jump listener, and screens that need data get either the raw jsonStr or a bean parsed
 * from it with JsonUtil. Only MeFragment receives the action listener. An unknown tag yields null,
 * and a null type throws NullPointerException at the first equals.
 */
package com.sdk.game;

import com.sdk.game.account.AccountListFragment;
import com.sdk.game.account.BindPhoneFragment;
import com.sdk.game.account.BaseFragment;
import com.sdk.game.account.ConsumeRecordDetailFragment;
import com.sdk.game.account.ContentFragment;
import com.sdk.game.account.CouponFragment;
import com.sdk.game.account.CustomerServiceFragment;
import com.sdk.game.account.DetailFragment;
import com.sdk.game.account.IdentityVerifyFragment;
import com.sdk.game.account.ListFragment;
import com.sdk.game.account.LogoutFragment;
import com.sdk.game.account.MeFragment;
import com.sdk.game.account.NavigateFragment;
import com.sdk.game.account.NoticeFragment;
import com.sdk.game.account.PayFragment;
import com.sdk.game.account.RechargeFragment;
import com.sdk.game.account.ResetPasswordFragment;
import com.sdk.game.account.SettingFragment;
import com.sdk.game.account.TabContainerFragment;
import com.sdk.game.account.UserFragment;
import com.sdk.game.account.WebFragment;
import com.sdk.game.account.WechatPayFragment;
import com.sdk.game.bean.ConsumeRecordBean;
import com.sdk.game.bean.GamePayParam;
import com.sdk.game.bean.SDKGameParams;
import com.sdk.game.listener.MeFragmentActionListener;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.util.JsonUtil;
import com.sdk.game.util.LogUtil;

public class FragmentFactory {
    /**
     * 创建一个新的Fragment
     */
    public static BaseFragment createFragment(MeFragmentActionListener actionItemListener, String type, String jsonStr, OnFragmentJumpListener onFragmentJumpListener) {
        BaseFragment fragment = null;
        if (type.equals(MeFragment.TAG)) {
            LogUtil.logError(MeFragment.TAG, "4.0创建" + type);
            fragment = MeFragment.newInstance(actionItemListener, onFragmentJumpListener);
        } else if (type.equals(TabContainerFragment.TAG)) {
            // TabContainerFragment never sees jsonStr and always gets an empty string as its first
            // argument.
            fragment = TabContainerFragment.newInstance("", onFragmentJumpListener);
        } else if (type.equals(UserFragment.TAG)) {
            fragment = UserFragment.newInstance(onFragmentJumpListener);
        } else if (type.equals(LogoutFragment.TAG)) {
            fragment = LogoutFragment.newInstance(onFragmentJumpListener);
        } else if (type.equals(DetailFragment.TAG)) {
            fragment = DetailFragment.newInstance(onFragmentJumpListener, jsonStr);
        } else if (type.equals(ResetPasswordFragment.TAG)) {
            fragment = ResetPasswordFragment.newInstance(onFragmentJumpListener, jsonStr);
        } else if(type.equals(SettingFragment.TAG)){
            fragment = SettingFragment.newInstance(onFragmentJumpListener);
        } else if(type.equals(IdentityVerifyFragment.TAG)){
            fragment = IdentityVerifyFragment.newInstance(onFragmentJumpListener);
        } else if(type.equals(CustomerServiceFragment.TAG)){
            fragment = CustomerServiceFragment.newInstance(onFragmentJumpListener);
        } else if(type.equals(BindPhoneFragment.TAG)){
            // BindPhoneFragment is built here as a fragment too, and it receives jsonStr unparsed.
            fragment = BindPhoneFragment.newInstance(onFragmentJumpListener, jsonStr);
        } else if(type.equals(AccountListFragment.TAG)){
            fragment = AccountListFragment.newInstance(onFragmentJumpListener);
        }else if(type.equals(ContentFragment.TAG)){
            fragment = ContentFragment.newInstance(onFragmentJumpListener, jsonStr);
        } else if(type.equals(ConsumeRecordDetailFragment.TAG)){
            // The JSON is turned into a ConsumeRecordBean here, so the fragment receives a typed
            // object rather than text.
            fragment = ConsumeRecordDetailFragment.newInstance(onFragmentJumpListener, (ConsumeRecordBean) JsonUtil.fromJson(jsonStr, ConsumeRecordBean.class));
        }else if(type.equals(PayFragment.TAG)) {
            // The payment fragments also take parsed beans, but the bean comes first and the
            // listener second, the reverse of most branches above.
            fragment = PayFragment.newInstance((SDKGameParams) JsonUtil.fromJson(jsonStr, SDKGameParams.class), onFragmentJumpListener);
        }else if(type.equals(WechatPayFragment.TAG)) {
            fragment = WechatPayFragment.newInstance((GamePayParam) JsonUtil.fromJson(jsonStr, GamePayParam.class), onFragmentJumpListener);
        }else if(type.equals(NoticeFragment.TAG)) {
            fragment = NoticeFragment.newInstance(onFragmentJumpListener);
        }else if(type.equals(CouponFragment.TAG)) {
            fragment = CouponFragment.newInstance(onFragmentJumpListener);
        }else if(type.equals(ListFragment.TAG)) {
            fragment = ListFragment.newInstance(onFragmentJumpListener);
        }else if(type.equals(WebFragment.TAG)) {
            // WebFragment takes jsonStr as its first argument, unparsed.
            fragment = WebFragment.newInstance(jsonStr, onFragmentJumpListener);
        }else if(type.equals(RechargeFragment.TAG)) {
            fragment = RechargeFragment.newInstance(onFragmentJumpListener, jsonStr);
        }else if(type.equals(NavigateFragment.TAG)) {
            fragment = NavigateFragment.newInstance(onFragmentJumpListener);
        }
        return fragment;
    }
}
