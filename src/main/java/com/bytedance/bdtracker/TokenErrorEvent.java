/*
 * Builds and sends the gamemoneysdk_token_err log event with scene, errcode and msg fields.
 * reportError sets all three and sends them in one chained call.
 */
package com.bytedance.bdtracker;

public class TokenErrorEvent extends LogEvent {


    public TokenErrorEvent() {
        super("gamemoneysdk_token_err");
    }

    public TokenErrorEvent setScene(int scene){
        putInt("scene", scene);
        return this;
    }

    public TokenErrorEvent setErrorCode(int errorCode){
        putInt("errcode", errorCode);
        return this;
    }

    public void reportError(int scene, int errorCode, String msg){
        setScene(scene)
                .setErrorCode(errorCode)
                .setMessage(msg)
                .send();
    }

    public TokenErrorEvent setMessage(String msg){
        putString("msg", msg);
        return this;
    }
}
