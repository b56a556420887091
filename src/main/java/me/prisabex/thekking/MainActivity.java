/*
 * Flutter host activity, using FlutterActivity's behaviour with nothing added.
 */
package me.prisabex.thekking;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity{

}
