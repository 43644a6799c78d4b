/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package com.dornerel.pharmacy.ui

interface CloseableFragment
