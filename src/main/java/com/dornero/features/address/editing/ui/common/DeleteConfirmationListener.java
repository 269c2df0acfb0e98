package com.dornero.features.address.editing.ui.common;

/**
 * Declares one no-argument callback for a confirmed delete.
 */
public interface DeleteConfirmationListener {
  void onDeleteConfirmed();
}
