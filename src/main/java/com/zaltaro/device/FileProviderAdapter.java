/*
 * Declares an empty FileProvider subclass that inherits every behavior unchanged.
 */
package com.zaltaro.device;

import androidx.core.content.FileProvider;

public class FileProviderAdapter extends FileProvider {
}
