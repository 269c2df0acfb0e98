/*
 * Dagger factory for MessageSentViewModel with no dependencies; create returns one shared factory,
 * and get and newInstance each construct a new view model.
 */
package com.dornero.features.returns.returns.presentation.messagesent.viewmodel;

import dagger.internal.Factory;

public final class MessageSentViewModelFactory implements Factory<MessageSentViewModel> {
  @Override
  public MessageSentViewModel get() {
    return newInstance();
  }

  public static MessageSentViewModelFactory create() {
    return SingletonHolder.getInstance();
  }

  public static MessageSentViewModel newInstance() {
    return new MessageSentViewModel();
  }

  /**
   * INSTANCE is built once, when this holder class is first initialized.
   */
  public static final class SingletonHolder {
    public static final MessageSentViewModelFactory INSTANCE = new MessageSentViewModelFactory();

    public static MessageSentViewModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
