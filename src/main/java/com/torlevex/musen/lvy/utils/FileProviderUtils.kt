/*
 * An empty FileProvider subclass, giving the app its own provider class name.
 */
package com.torlevex.musen.lvy.utils

import androidx.core.content.FileProvider

class FileProviderUtils : FileProvider()
