package com.beldavia.picture.activity;

/**
 * The in-app card camera PhotoManager starts from API 24 on; it takes the card picture the same way
 * (extra "dirAndFile"; result 1 saved, 0 or 321 cancelled).
 */
public class CameraActivity extends CardCameraActivity {
}
