// Stand-in for the carrier number-auth SDK (gatewayauth, not served; a sign-in service): a token answer's data.
package com.mobile.auth.gatewayauth.model.ctcctoken;

public class Data {
}
