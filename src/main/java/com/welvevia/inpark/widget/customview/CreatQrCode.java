package com.welvevia.inpark.widget.customview;

/**
 * QR code pictures (with a logo in the middle): the current app's CreatQrCode.
 */
public class CreatQrCode extends com.garroria.utils.image.CreatQrCode {
}
