/*
 * Immutable configuration for the common library, assembled through the nested Builder. Each
 * Builder setter stores one value and returns the builder so calls can be chained, and build
 * copies every field into a new FmBaseConfig, so later builder changes never reach a config
 * already built. Values that are never set stay null for strings and the listener, and false for
 * flags. Both classes implement Serializable, so serialising either one only succeeds when the
 * stored listener is null or itself serializable.
 */
package com.talsaza.femas.common.bean;

import com.talsaza.femas.common.interfaces.IFmAnalyticsListener;

import java.io.Serializable;

/**
 * 公共库的配置参数
 */
public class FmBaseConfig implements Serializable {
	private final String countlyKey;
	private final String appUpdateHost;
	private final String appUpdateKey;
	private final String appUpdateSecret;
	private final boolean isAutoCheckUpdate;
	private final boolean isDevEnvironment;
	/**
	 * Exposed through isEnableDebug and set through Builder.enableDebug, unlike the other flags,
	 * whose fields already carry the is prefix.
	 */
	private final boolean enableDebug;
	private final boolean isEnableAnalytic;
	private final boolean isEnableHotUpdate;
	/**
	 * Returned exactly as given to the builder; no format or presence check is made.
	 */
	private final String tradeUrl, queryUrl, conditionUrl;
	private final String businessHost;
	/**
	 * Held by reference, so the config shares the listener object with whoever supplied it.
	 */
	private final IFmAnalyticsListener analyticsListener;

	/**
	 * Private, so Builder.build is the only way to obtain an instance.
	 */
	private FmBaseConfig(Builder builder) {
		this.countlyKey = builder.countlyKey;
		this.appUpdateHost = builder.appUpdateHost;
		this.appUpdateKey = builder.appUpdateKey;
		this.appUpdateSecret = builder.appUpdateSecret;
		this.isAutoCheckUpdate = builder.isAutoCheckUpdate;
		this.isEnableHotUpdate = builder.isEnableHotUpdate;
		this.isDevEnvironment = builder.isDevEnvironment;
		this.enableDebug = builder.enableDebug;
		this.tradeUrl = builder.tradeUrl;
		this.queryUrl = builder.queryUrl;
		this.conditionUrl = builder.conditionUrl;
		this.businessHost = builder.businessHost;
		this.isEnableAnalytic = builder.isEnableAnalytic;
		this.analyticsListener = builder.analyticsListener;
	}

	public IFmAnalyticsListener getAnalyticsListener() {
		return analyticsListener;
	}

	public String getAppUpdateHost() {
		return appUpdateHost;
	}

	public String getAppUpdateKey() {
		return appUpdateKey;
	}

	public String getAppUpdateSecret() {
		return appUpdateSecret;
	}

	public String getBusinessHost() {
		return businessHost;
	}

	public String getConditionUrl() {
		return conditionUrl;
	}

	public String getCountlyKey() {
		return countlyKey;
	}

	public String getQueryUrl() {
		return queryUrl;
	}

	public String getTradeUrl() {
		return tradeUrl;
	}

	public boolean isAutoCheckUpdate() {
		return isAutoCheckUpdate;
	}

	public boolean isDevEnvironment() {
		return isDevEnvironment;
	}

	public boolean isEnableAnalytic() {
		return isEnableAnalytic;
	}

	public boolean isEnableDebug() {
		return enableDebug;
	}

	public boolean isEnableHotUpdate() {
		return isEnableHotUpdate;
	}

	/**
	 * One builder can produce several configs: each build call snapshots its current state, and
	 * changing it afterwards affects only later builds.
	 */
	public static class Builder implements Serializable {
		private String countlyKey;
		private String appUpdateHost;
		private String appUpdateKey;
		private String appUpdateSecret;
		private boolean isAutoCheckUpdate;
		private boolean isEnableHotUpdate;
		private boolean isDevEnvironment;
		private boolean enableDebug;
		/**
		 * Declared in a different order from the outer class, but the constructor copies each one
		 * by name, so the order carries no meaning.
		 */
		private String tradeUrl, queryUrl, businessHost, conditionUrl;
		private boolean isEnableAnalytic;
		private IFmAnalyticsListener analyticsListener;

		public Builder analyticsListener(IFmAnalyticsListener analyticsListener) {
			this.analyticsListener = analyticsListener;
			return this;
		}

		public Builder appUpdateHost(String appUpdateHost) {
			this.appUpdateHost = appUpdateHost;
			return this;
		}

		public Builder appUpdateKey(String appUpdateKey) {
			this.appUpdateKey = appUpdateKey;
			return this;
		}

		public Builder appUpdateSecret(String appUpdateSecret) {
			this.appUpdateSecret = appUpdateSecret;
			return this;
		}

		/**
		 * No validation happens here, so a config missing a host, key or URL surfaces later as a
		 * null getter result.
		 */
		public FmBaseConfig build() {
			return new FmBaseConfig(this);
		}

		public Builder businessHost(String businessHost) {
			this.businessHost = businessHost;
			return this;
		}

		public Builder conditionUrl(String conditionUrl) {
			this.conditionUrl = conditionUrl;
			return this;
		}

		public Builder countlyKey(String countlyKey) {
			this.countlyKey = countlyKey;
			return this;
		}

		public Builder enableDebug(boolean enableDebug) {
			this.enableDebug = enableDebug;
			return this;
		}

		/**
		 * The is-prefixed setters take the flag value itself, so isAutoCheckUpdate(false) switches
		 * the feature off rather than reading it.
		 */
		public Builder isAutoCheckUpdate(boolean autoCheckUpdate) {
			isAutoCheckUpdate = autoCheckUpdate;
			return this;
		}

		public Builder isDevEnvironment(boolean devEnvironment) {
			isDevEnvironment = devEnvironment;
			return this;
		}

		public Builder isEnableAnalytic(boolean enableAnalytic) {
			isEnableAnalytic = enableAnalytic;
			return this;
		}

		public Builder isEnableHotUpdate(boolean enableHotUpdate) {
			isEnableHotUpdate = enableHotUpdate;
			return this;
		}

		public Builder queryUrl(String queryUrl) {
			this.queryUrl = queryUrl;
			return this;
		}

		public Builder tradeUrl(String tradeUrl) {
			this.tradeUrl = tradeUrl;
			return this;
		}

	}
}
