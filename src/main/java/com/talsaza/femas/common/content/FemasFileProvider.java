/*
 * Subclasses the androidx FileProvider without changes, giving it its own declarable class.
 */
package com.talsaza.femas.common.content;

import androidx.core.content.FileProvider;

public class FemasFileProvider extends FileProvider {
}
