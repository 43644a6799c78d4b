package com.dornerel.mcommerce.android.repository;

/**
 * Shared error callback extended by each repository delegate interface in this package.
 */
public interface RepositoryDelegate {
    void onError();
}
