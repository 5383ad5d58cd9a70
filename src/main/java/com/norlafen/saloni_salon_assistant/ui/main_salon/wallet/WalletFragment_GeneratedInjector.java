/*
 * Declares the single method through which a WalletFragment receives its injected dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.wallet;

public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
