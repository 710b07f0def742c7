package contracts;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Empty marker interface carrying the non-null parameter and check-return-value defaults.
 */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface NonNullContract {
}
