package transaction;

/**
 * TransactionBaseFragment casts its component to this type to inject the PIN sheet.
 */
public interface TransactionBottomSheetInjector {
  void inject(OtpSheet sheet);
}
