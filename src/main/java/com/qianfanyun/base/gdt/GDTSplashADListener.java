/*
 * Callbacks that a splash screen implements; onNoAD, onClose and onADDismissed are the ways the ad
 * can end.
 */
package com.qianfanyun.base.gdt;

/**
 * Hears how a splash ad goes: shown, counting down (ms left), clicked, closed or dismissed, or
 * that there is no ad to show.
 */
public interface GDTSplashADListener {

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onClick();

    void onClose();

    void onADDismissed();

    void onNoAD();
}
