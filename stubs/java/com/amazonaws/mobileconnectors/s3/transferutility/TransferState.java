// Stand-in for the AWS Android SDK's S3 TransferState: how a transfer ended.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    COMPLETED,
    FAILED,
    CANCELED
}
