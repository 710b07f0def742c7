/*
 * Exposes EnvironmentConfigActivity under this package without changing its behavior.
 */
package com.velnono.star.main.ui;

import com.velnono.base.config.EnvironmentConfigActivity;

public class EnvActivity extends EnvironmentConfigActivity {
}
