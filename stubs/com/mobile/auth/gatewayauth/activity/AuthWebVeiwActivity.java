// Stand-in for the carrier number-auth SDK (gatewayauth, not served; a sign-in service): the SDK's page, which is
// never opened here.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
