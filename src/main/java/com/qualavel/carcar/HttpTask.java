/*
 * Background work step that fetches the text at the URL given when it was built and returns that
 * string as the task's result.
 */
package com.qualavel.carcar;

import com.qualavel.carcar.async.BackgroundTask;
import com.qualavel.carcar.async.HttpFetcher;

final class HttpTask implements BackgroundTask {

  final MainActivity activity;
  private final String url;

  HttpTask(MainActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public final Object call() {
    return HttpFetcher.fetchText(url);
  }

}
