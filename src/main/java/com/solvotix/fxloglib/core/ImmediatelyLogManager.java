/*
 * Buffers log lines for immediate upload with one producer thread and one consumer thread around a
 * lock-guarded LinkedList. produceLog posts each line to a HandlerThread, whose handler appends it
 * and blocks while the queue holds maxCacheLogCount entries. The consumer waits until the queue is
 * non-empty, moves the whole queue into one UpLoadTask on a three-thread pool, signals the
 * producer and sleeps five seconds. produceLog does nothing until startCollectLog has run.
 * stopCollectLog tears everything down, and a later start builds fresh objects.
 */
package com.solvotix.fxloglib.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.solvotix.fxloglib.task.UpLoadTask;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ImmediatelyLogManager {
    private  Thread immediatelyMessageQueueConsumerThread;
    private  volatile boolean immediatelyMessage_stop;

    private  LinkedList<String> immediatelyMessage_Queue;//双向链表
    private   ReentrantLock immediatelyMessage_Lock;
    //队列消息为空情况的条件变量
    private   Condition immediatelyMessage_NotEmpty;
    //队列消息为满情况的条件变量
    private   Condition immediatelyMessage_full;
    //日志上传线程池
    private   ExecutorService executorUploadMessage;
    private   HandlerThread handlerThread;
    private   Handler immediatelyMessage_ProducerHander;
    private static ImmediatelyLogManager instance;
    //队列最大容量
    private  int maxCacheLogCount;
    private   boolean isStart;
    /**
     * Cleared while the handler waits on a full queue, so produceLog drops new lines instead of
     * posting them. It is set again once a line has been added.
     */
    private volatile boolean isCanPutMessage = true;

    public static ImmediatelyLogManager getInstance() {
        if (instance == null) {
            instance = new ImmediatelyLogManager();
        }
        return instance;
    }

    private ImmediatelyLogManager() {

    }

     /**
      * Repeat calls are ignored while started. The capacity is read here, so it stays fixed until
      * the next start.
      */
     void startCollectLog() {
        if (!isStart) {
            maxCacheLogCount = FxLogConfig.getInstance().getMaxCacheImmediatelyLogCount();
            immediatelyMessage_Queue = new LinkedList<String>();
            immediatelyMessage_Lock = new ReentrantLock();
            immediatelyMessage_NotEmpty = immediatelyMessage_Lock.newCondition();
            immediatelyMessage_full = immediatelyMessage_Lock.newCondition();
            executorUploadMessage = Executors.newFixedThreadPool(3);
            immediatelyMessage_stop = false;
            isCanPutMessage = true;
            immediatelyMessageQueueConsumerThread = new Thread() {
                public void run() {
                    while (!immediatelyMessage_stop) {
                        try {
                            // Interruptible so that the interrupt from stopCollectLog can end a
                            // wait for the lock.
                            immediatelyMessage_Lock.lockInterruptibly();
                            //如果消息队列为空，线程挂起
                            if (immediatelyMessage_Queue.size() == 0) {
                                FxLog.printLogD("ImmediatelyLogManager", "await()");
                                immediatelyMessage_NotEmpty.await();
                            }
                            // Copying and then clearing under the lock hands the whole backlog to
                            // one task. For example, 120 queued lines become one batch and the
                            // queue restarts at 0.
                            LinkedList<String> linkedList = (LinkedList<String>) immediatelyMessage_Queue.clone();
                            immediatelyMessage_Queue.clear();
                            // stopCollectLog sets the executor to null, so it is checked before
                            // use.
                            if (executorUploadMessage != null) {
                                executorUploadMessage.execute(new UpLoadTask(linkedList));
                            }
                            // The queue was just emptied, so a producer blocked on a full queue
                            // can continue.
                            immediatelyMessage_full.signal();
                            immediatelyMessage_Lock.unlock();
                            FxLog.printLogD("ImmediatelyLogManager", "linkedList:" + linkedList.toString());
                            // The sleep happens after unlocking, so producers can fill the queue
                            // meanwhile. Batches therefore start at most about every five seconds.
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            FxLog.printLogD("ImmediatelyLogManager", "InterruptedException");
                        } finally {
                            // An interrupt during await arrives with the lock reacquired, so it is
                            // released here.
                            if (immediatelyMessage_Lock.isHeldByCurrentThread()) {
                                immediatelyMessage_Lock.unlock();
                            }
                        }
                    }
                }
            };
            handlerThread = new HandlerThread("immediatelyMessage_Producer");
            handlerThread.start();
            immediatelyMessage_ProducerHander = new Handler(handlerThread.getLooper()) {
                public void handleMessage(android.os.Message msg) {
                    try {
                        immediatelyMessage_Lock.lockInterruptibly();
                        // At capacity the handler thread blocks, and later posted lines wait in
                        // its Looper until the consumer drains the queue.
                        if (immediatelyMessage_Queue.size() >= maxCacheLogCount) {
                            isCanPutMessage = false;
                            FxLog.printLogD("ImmediatelyLogManager", "immediatelyMessage_full.await() isCanPutMessage false");
                            immediatelyMessage_full.await();
                        }
                        isCanPutMessage = true;
                        String obj = (String) msg.obj;
                        immediatelyMessage_Queue.add(obj);
                        immediatelyMessage_NotEmpty.signal();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        if (immediatelyMessage_Lock.isHeldByCurrentThread()) {
                            immediatelyMessage_Lock.unlock();
                        }
                    }
                };
            };
            immediatelyMessageQueueConsumerThread.start();
            isStart = true;
        }
    }

     void stopCollectLog() {
        if (isStart) {
            // The flag is set before the interrupt, so the consumer leaves its loop instead of
            // looping again after its await or sleep is cut short.
            immediatelyMessage_stop = true;
            if (immediatelyMessageQueueConsumerThread!=null) {
                immediatelyMessageQueueConsumerThread.interrupt();
            }
            if (immediatelyMessage_ProducerHander != null) {
                // Drops lines still waiting in the Looper before the thread quits.
                immediatelyMessage_ProducerHander.removeCallbacksAndMessages(null);
                if (handlerThread != null) {
                    handlerThread.interrupt();
                    handlerThread.quit();
                }
            }

            if (!executorUploadMessage.isShutdown()) {
                executorUploadMessage.shutdown();
            }
            immediatelyMessage_ProducerHander = null;
            handlerThread = null;
            immediatelyMessageQueueConsumerThread = null;
            executorUploadMessage = null;
            isStart = false;
        }
    }

     /**
      * The handler is read once into a local so a concurrent stop nulling the field cannot reach
      * sendMessage. Lines are dropped when the manager is not started or the queue is full.
      */
     void produceLog(String logBean) {
        Handler handler = immediatelyMessage_ProducerHander;
        if (isStart && isCanPutMessage && handler != null) {
            Message message = Message.obtain();
            message.obj = logBean;
            handler.sendMessage(message);
        }
    }
}
