/*
 * Collects an account and a password, enables the login button only while both pass the
 * VerifyUtils checks, and signs the user in through NetRequest.login. The activity is itself the
 * TextWatcher for both fields, so afterTextChanged reruns every check on each edit to either one.
 * A successful reply is parsed into CoachUserBean and stored field by field through SPUtils.
 * MainAct then opens and this screen finishes. Known failure codes from the server become toast
 * messages.
 */
package com.torlevex.musen.android.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.CoachUserBean;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.lvy.ui.activity.MainAct;
import com.torlevex.musen.utils.FastJsonUtils;
import com.torlevex.musen.utils.SPUtils;
import com.torlevex.musen.utils.VerifyUtils;

public class LoginActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_logo)
    ImageView ivlogo;

    @Override
    protected int initView() {
        return R.layout.activity_login;
    }


    @Override
    protected void initData() {
        edtAccount.addTextChangedListener(this);
        edtPwd.addTextChangedListener(this);
        // Prefills the last saved account. setText also fires afterTextChanged, which keeps the
        // button disabled while the password is still empty.
        if (!TextUtils.isEmpty(SPUtils.getAccount())) {
            edtAccount.setText(SPUtils.getAccount());
        }
    }

    @OnClick(R.id.tv_login)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login://登陆
                // These checks read the raw text, while the values actually sent are the trimmed
                // ones from getEdAccount and getEdPassword.
                if (TextUtils.isEmpty(edtAccount.getText().toString())) {
                    toastShow("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edtPwd.getText().toString())) {
                    toastShow("密码不能为空");
                    return;
                }
                login();
                break;
        }
    }


    /**
     * 登陆接口请求
     */
    private void login(){
        new NetRequest(this).login(getEdAccount(), getEdPassword(), new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("登录中");
            }

            @Override
            public void onMessageRequest(String message) {
                CoachUserBean userBean = FastJsonUtils.getPerson(message, CoachUserBean.class);
                // A reply that does not parse leaves the user on this screen with no message.
                if (userBean != null) {
                    SPUtils.setUid(userBean.getUid());//UUID
                    SPUtils.setAccount(userBean.getAccount());//账号
                    SPUtils.setidentity(userBean.getGuanliyuan());
                    SPUtils.setimghead(userBean.getImgurl());//图片
                    SPUtils.setusername(userBean.getName());//用户名称
                    SPUtils.setPhone(userBean.getPhone());//用户电话
                    // The logged-in flag is set last, after every profile value has been stored.
                    SPUtils.setIsLonin(true);
                    Intent intent = new Intent(LoginActivity.this, MainAct.class);
                    startActivity(intent);
                    // Finishing takes the login screen off the back stack, so pressing back in
                    // MainAct does not return here.
                    finish();
                }
            }

            @Override
            public void onMessageCode(String code) {
                // Codes are compared as strings; any code not listed here shows nothing.
                if ("40007".equals(code)) {
                    toastShow("用户不存在");
                } else if ("40012".equals(code)) {
                    toastShow("用户名或密码错误");
                } else if ("40008".equals(code)) {
                    toastShow("请输入账号或密码");
                } else if ("40004".equals(code)) {
                    toastShow("登录失败");
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
            // The button is enabled only when all four conditions hold: both trimmed fields are
            // non-empty, the account fails VerifyUtils.istextCharacter, and the password passes
            // both isPassword and isPassNumber. Every other branch sets the disabled background
            // and disables the button.
            if (!TextUtils.isEmpty(getEdAccount()) && !TextUtils.isEmpty(getEdPassword())){
                if (!VerifyUtils.istextCharacter(getEdAccount())){
                    if (VerifyUtils.isPassword(getEdPassword())){
                        if (VerifyUtils.isPassNumber(getEdPassword())){
                            tvLogin.setBackgroundResource(R.drawable.selector_baseuser_bg);
                            tvLogin.setEnabled(true);
                        }else{
                            tvLogin.setBackgroundResource(R.drawable.select_baseuser_bg_selected);
                            tvLogin.setEnabled(false);
                        }
                    }else{
                        tvLogin.setBackgroundResource(R.drawable.select_baseuser_bg_selected);
                        tvLogin.setEnabled(false);
                    }
                }else{
                    tvLogin.setBackgroundResource(R.drawable.select_baseuser_bg_selected);
                    tvLogin.setEnabled(false);
                }
            }else{
                tvLogin.setBackgroundResource(R.drawable.select_baseuser_bg_selected);
                tvLogin.setEnabled(false);
            }
    }

    public String getEdAccount(){
        // Trimmed, so leading and trailing spaces are neither checked nor sent.
        return edtAccount.getText().toString().trim();
    }

    public String getEdPassword(){
        return edtPwd.getText().toString().trim();
    }
}
