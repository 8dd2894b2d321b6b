/*
 * Tests MetaQUtils against real ZooKeeper and MetaQ broker processes. The class set-up starts both
 * as child JVMs on free ports and writes their config files into temporary folders. It then builds
 * the client side by hand and initialises MetaQInitQBean, which the tests rely on to make
 * MetaQUtils.getInstance usable. A consumer on the test topic decodes each message with the same
 * Java-serialization converter the template uses and queues the result. Each test sends through
 * MetaQUtils and takes results from that queue in order.
 */
package com.api.pub.mq;

import static org.junit.Assert.*;

import com.api.pub.Servers;
import com.taobao.metamorphosis.Message;
import com.taobao.metamorphosis.client.MetaClientConfig;
import com.taobao.metamorphosis.client.MetaMessageSessionFactory;
import com.taobao.metamorphosis.client.consumer.ConsumerConfig;
import com.taobao.metamorphosis.client.consumer.MessageConsumer;
import com.taobao.metamorphosis.client.consumer.MessageListener;
import com.taobao.metamorphosis.client.extension.spring.JavaSerializationMessageBodyConverter;
import com.taobao.metamorphosis.client.extension.spring.MetaqTemplate;
import com.taobao.metamorphosis.utils.ZkUtils.ZKConfig;

import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** JSON messages to MetaQ topics on a real broker and ZooKeeper. */
public class MetaQTest {

    private static final String TOPIC = "api-pub-test";
    /**
     * The same converter serves the template and the listener, so the listener's decoding reverses
     * exactly what the template encoded.
     */
    private static final JavaSerializationMessageBodyConverter CONVERTER = new JavaSerializationMessageBodyConverter();
    /**
     * Filled on the consumer's thread and drained by the test thread; a blocking queue lets next()
     * wait for arrival.
     */
    private static final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();
    private static MetaMessageSessionFactory factory;
    private static MessageConsumer consumer;

    private static Process zooKeeper;
    private static Process broker;

    /**
     * Launches a class with the running JVM's java binary and the test classpath, so ZooKeeper and
     * the broker must be on that classpath. It then retries a TCP connect to the port up to 300
     * times, 100 ms apart, so it waits about 30 seconds. If the timeout is hit the process is left
     * running; the shutdown hook in Servers.start kills it at exit.
     */
    private static Process startJava(File dir, int port, String mainClass, String... arguments) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        List<String> command = new ArrayList<String>(Arrays.asList(java, "-cp", System.getProperty("java.class.path"), mainClass));
        command.addAll(Arrays.asList(arguments));
        Process process = Servers.start(dir, command);
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return process;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException(mainClass + " did not start");
    }

    @BeforeClass
    public static void setUp() throws Exception {
        int zkPort = Servers.freePort();
        File zkDir = Files.createTempDirectory("zookeeper").toFile();
        // The data folder is the temporary folder itself, and the client port is bound to loopback
        // only.
        Files.write(new File(zkDir, "zoo.cfg").toPath(), ("tickTime=2000\ndataDir=" + zkDir + "\nclientPort=" + zkPort
                + "\nclientPortAddress=127.0.0.1\n").getBytes(StandardCharsets.UTF_8));
        zooKeeper = startJava(zkDir, zkPort, "org.apache.zookeeper.server.ZooKeeperServerMain", "zoo.cfg");

        int brokerPort = Servers.freePort();
        File brokerDir = Files.createTempDirectory("metaq").toFile();
        String zkConnect = "127.0.0.1:" + zkPort;
        // Only TOPIC is declared in the broker config, which is what lets the second test expect
        // failure on "no-such-topic". The zkConnect string is shared with the client below.
        Files.write(new File(brokerDir, "server.ini").toPath(), ("[system]\nbrokerId=0\nhostName=127.0.0.1\nserverPort=" + brokerPort
                + "\nnumPartitions=1\nunflushThreshold=0\nunflushInterval=10000\nmaxSegmentSize=1073741824\nmaxTransferSize=1048576\n"
                + "dataPath=" + brokerDir + "/data\ndataLogPath=" + brokerDir + "/log\n[zookeeper]\nzk.zkEnable=true\nzk.zkConnect="
                + zkConnect + "\nzk.zkSessionTimeoutMs=30000\nzk.zkConnectionTimeoutMs=30000\nzk.zkSyncTimeMs=5000\n[topic=" + TOPIC
                + "]\n").getBytes(StandardCharsets.UTF_8));
        broker = startJava(brokerDir, brokerPort, "com.taobao.metamorphosis.server.MetamorphosisStartup", "-f", new File(brokerDir, "server.ini").getPath());

        // The caller's side, as its Spring XML would build it.
        MetaClientConfig config = new MetaClientConfig();
        ZKConfig zkConfig = new ZKConfig();
        zkConfig.zkConnect = zkConnect;
        config.setZkConfig(zkConfig);
        factory = new MetaMessageSessionFactory(config);
        MetaqTemplate template = new MetaqTemplate();
        template.setMessageSessionFactory(factory);
        template.setMessageBodyConverter(CONVERTER);
        MetaQInitQBean bean = new MetaQInitQBean();
        bean.setMetaqTemplate(template);
        bean.setConnectionTimeout(10);
        // Called once per JVM here. The second test shows that a later init is refused.
        bean.init();

        consumer = factory.createConsumer(new ConsumerConfig("api-pub-test-group"));
        // The 1 MiB fetch size equals the broker's maxTransferSize of 1048576 bytes.
        consumer.subscribe(TOPIC, 1024 * 1024, new MessageListener() {
            @Override
            public void recieveMessages(Message message) {
                try {
                    // A decoding failure is queued instead of thrown, so next() returns it and the
                    // following assertEquals fails with the exception shown.
                    received.add(CONVERTER.fromByteArray(message.getData()));
                } catch (Exception e) {
                    received.add(e);
                }
            }

            @Override
            public Executor getExecutor() {
                return null;
            }
        }).completeSubscribe();
    }

    @AfterClass
    public static void tearDown() throws Exception {
        // Client objects are closed before the servers, so they don't keep reconnecting to a
        // broker that is gone.
        consumer.shutdown();
        factory.shutdown();
        // The broker leaves ZooKeeper as it stops, so it goes first.
        broker.destroy();
        broker.waitFor(30, TimeUnit.SECONDS);
        zooKeeper.destroy();
    }

    /**
     * Waits up to 30 seconds; a null poll result means nothing arrived and fails the test.
     */
    private static Object next() throws InterruptedException {
        Object message = received.poll(30, TimeUnit.SECONDS);
        assertNotNull("no message on the topic", message);
        return message;
    }

    @Test
    public void messagesReachTheTopic() throws Exception {
        MetaQUtils metaQ = MetaQUtils.getInstance();
        // A map is expected on the topic as its JSON text, and a string unchanged, even when it
        // looks like JSON.
        metaQ.sendMsg(TOPIC, Collections.singletonMap("orderId", 7));
        assertEquals("{\"orderId\":7}", next());
        metaQ.sendMsg(TOPIC, "{plain text}");
        assertEquals("{plain text}", next());
        metaQ.asynSendMsg(TOPIC, Collections.singletonMap("asyn", true));
        assertEquals("{\"asyn\":true}", next());
        // The cast selects the Object overload of syncSendMsg, as opposed to the string send two
        // lines below.
        metaQ.syncSendMsg(TOPIC, (Object) Collections.singletonMap("sync", 1));
        assertEquals("{\"sync\":1}", next());
        metaQ.syncSendMsg(TOPIC, "sync text");
        assertEquals("sync text", next());
    }

    @Test
    public void anUndeclaredTopicFailsTheSendAndASecondInitIsRefused() throws Exception {
        try {
            // A synchronous send to a topic the broker doesn't have must throw. The asynchronous
            // send on the next line is expected to return normally.
            MetaQUtils.getInstance().sendMsg("no-such-topic", "lost");
            fail();
        } catch (RuntimeException expected) {
        }
        MetaQUtils.getInstance().asynSendMsg("no-such-topic", "lost");
        MetaQInitQBean again = new MetaQInitQBean();
        // Even with a fresh template, a second init is expected to throw because setUp already
        // initialised the bean.
        again.setMetaqTemplate(new MetaqTemplate());
        try {
            again.init();
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
