/*
 * Hosts four tab fragments in one content frame and switches among them by hiding and showing
 * rather than replacing. onCreate recovers any fragments restored by tag, wires the four tab
 * frames, selects tab 0, and then starts an update check once write-storage permission is held or
 * granted. setTabSelection resets the tab backgrounds through getData, hides every known fragment,
 * then highlights and adds or shows the chosen one in a single transaction. The back key needs two
 * presses within two seconds to exit.
 */
package com.alnolin.ylportal.activity;

import android.Manifest;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alnolin.ylportal.R;
import com.alnolin.ylportal.application.BaseActivity;
import com.alnolin.ylportal.checkupdate.UpdateManager;

/**
 * 四个主功能模块
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Milliseconds of the last back press that showed the exit hint; starting at 0 makes the first
   * press always show the hint.
   */
  private long exitTime = 0;// 双击退出全局变量时间
  private FragmentManager fragmentManager;
  private FrameLayout frameConsult;
  private FrameLayout framePublic;
  private FrameLayout frameInteraction;
  private FrameLayout frameService;

  private NewsFragment newsFragment;
  private PublicFragment publicFragment;
  private InteractionFragment interFragment;
  private ServerFragment serverFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    fragmentManager = getFragmentManager();
    // A recreated activity gets its fragments back from the fragment manager; take them up again
    // so that hideFragments covers them.
    newsFragment = (NewsFragment) fragmentManager.findFragmentByTag("news");
    publicFragment = (PublicFragment) fragmentManager.findFragmentByTag("public");
    interFragment = (InteractionFragment) fragmentManager.findFragmentByTag("interaction");
    serverFragment = (ServerFragment) fragmentManager.findFragmentByTag("server");
    initView();
    setTabSelection(0);

    // Runtime permission checks apply from API 23 on; below that the permission is granted at
    // install, so the update check runs directly.
    if (Build.VERSION.SDK_INT >= 23) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.
              WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        // The answer arrives asynchronously in onRequestPermissionsResult under REQUEST_WRITE, so
        // the update check waits until then.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
      } else {
        writeToSdCard();
      }
    } else {
      writeToSdCard();
    }

  }

  /**
   * Request code matched in onRequestPermissionsResult; as an instance field it is already set
   * when onCreate uses it.
   */
  final int REQUEST_WRITE = 1;

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    if (requestCode == REQUEST_WRITE) {
      // 请求被取消时结果数组为空
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        writeToSdCard();
      }
    }
  }

  /**
   * Creates an UpdateManager bound to this activity and starts its update check; reached only once
   * write permission is available.
   */
  private void writeToSdCard() {
    UpdateManager updateManager = new UpdateManager(this);
    updateManager.checkUpdate();
  }

  @Override
  public void initView() {
    frameConsult = (FrameLayout) findViewById(R.id.frame_consult);
    framePublic = (FrameLayout) findViewById(R.id.frame_public);
    frameInteraction = (FrameLayout) findViewById(R.id.frame_interaction);
    frameService = (FrameLayout) findViewById(R.id.frame_service);

    frameConsult.setOnClickListener(this);
    framePublic.setOnClickListener(this);
    frameInteraction.setOnClickListener(this);
    frameService.setOnClickListener(this);
  }

  /**
   * Resets all four tab frames to the normal colour; setTabSelection calls it first so only the
   * selected tab ends up highlighted.
   */
  @Override
  public void getData() {
    frameConsult.setBackgroundResource(R.color.app_blue);
    framePublic.setBackgroundResource(R.color.app_blue);
    frameInteraction.setBackgroundResource(R.color.app_blue);
    frameService.setBackgroundResource(R.color.app_blue);
  }

  @Override
  public void onClick(View v) {
    // Each tab frame maps to a fixed index; views with other ids are ignored.
    switch (v.getId()) {
      case R.id.frame_consult:
        setTabSelection(0);
        break;
      case R.id.frame_public:
        setTabSelection(1);
        break;
      case R.id.frame_interaction:
        setTabSelection(2);
        break;
      case R.id.frame_service:
        setTabSelection(3);
        break;
    }
  }

  /**
   * 根据传入的index参数来设置选中的tab页。
   *
   * @param index 每个tab页对应的下标。0表示咨询，1表示公开，2表示互动，3表示服务。
   */
  private void setTabSelection(int index) {
    // 每次选中之前先清楚掉上次的选中状态
    getData();
    // 开启一个Fragment事务
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
    hideFragments(transaction);
    // Example: index 2 with interFragment null creates it and adds it under tag "interaction";
    // later selections only show it. The tags must match those looked up in onCreate, or a
    // recreated activity would add a second copy beside the restored one. An index outside 0 to 3
    // leaves every fragment hidden and no tab highlighted.
    switch (index) {
      case 0:
        frameConsult.setBackgroundResource(R.color.app_blue_light);
        if (newsFragment == null) {
          newsFragment = new NewsFragment();
          transaction.add(R.id.frameContent, newsFragment, "news");
        } else {
          transaction.show(newsFragment);
        }
        break;
      case 1:
        framePublic.setBackgroundResource(R.color.app_blue_light);
        if (publicFragment == null) {
          publicFragment = new PublicFragment();
          transaction.add(R.id.frameContent, publicFragment, "public");
        } else {
          transaction.show(publicFragment);
        }
        break;
      case 2:
        frameInteraction.setBackgroundResource(R.color.app_blue_light);
        if (interFragment == null) {
          interFragment = new InteractionFragment();
          transaction.add(R.id.frameContent, interFragment, "interaction");
        } else {
          transaction.show(interFragment);
        }
        break;
      case 3:
        frameService.setBackgroundResource(R.color.app_blue_light);
        if (serverFragment == null) {
          serverFragment = new ServerFragment();
          transaction.add(R.id.frameContent, serverFragment, "server");
        } else {
          transaction.show(serverFragment);
        }
        break;
      default:
        break;
    }
    // The hide, add and show steps are committed together, so the switch appears as one change.
    transaction.commit();
  }

  /**
   * 将所有的Fragment都置为隐藏状态。
   *
   * @param transaction 用于对Fragment执行操作的事务
   */
  private void hideFragments(FragmentTransaction transaction) {
    // Fragments not yet created are still null and skipped; hiding every existing one before the
    // switch keeps only the selected fragment visible.
    if (interFragment != null) {
      transaction.hide(interFragment);
    }
    if (newsFragment != null) {
      transaction.hide(newsFragment);
    }
    if (publicFragment != null) {
      transaction.hide(publicFragment);
    }
    if (serverFragment != null) {
      transaction.hide(serverFragment);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) { // 捕捉返回键

    // Only the key-down back event is handled here; every other key goes to the superclass.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

      // Example: a press at time t shows the hint and stores t; a second press at t+1500 ms gives
      // 1500, not over 2000, so the activity finishes and System.exit ends the process; at t+2500
      // the hint shows again and the window restarts.
      if ((System.currentTimeMillis() - exitTime) > 2000) {
        Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
        exitTime = System.currentTimeMillis();
      } else {
        finish();
        System.exit(0);
      }
      // Returning true consumes the back press, so the default handling, which would finish the
      // activity, does not run on the first press.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
