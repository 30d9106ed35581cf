package com.weldenia;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.weldenia";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 12;

  public static final String VERSION_NAME = "1.3.4";

  public static final String BASE_URL = "https://backend.example/api/index.php/";

  public static final String GOOGLE_WEB_CLIENT_ID = "YOUR_GOOGLE_WEB_CLIENT_ID";

  public static final String TELEGRAM_BOT_TOKEN = "YOUR_TELEGRAM_BOT_TOKEN";

  public static final String TELEGRAM_CHANNEL_ID = "YOUR_TELEGRAM_CHANNEL_ID";

  public static final Boolean USE_MOCK_API = false;

  // Telegram storage follows the mock API flag.
  public static final Boolean USE_TELEGRAM_STORAGE = BuildConfig.USE_MOCK_API;
}
