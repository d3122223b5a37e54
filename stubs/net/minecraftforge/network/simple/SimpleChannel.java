// Stand-in for Forge 47: own minimal code, not Forge's.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

// Messages go out as bytes (index, then the encoder's output) on each target player's connection.
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, IndexedMessageCodec.MessageHandler<?>> byType = new HashMap<>();
    private final Map<Integer, IndexedMessageCodec.MessageHandler<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    /**
     * The direction is ignored, so a message is handled on whichever side receives it, where Forge
     * refuses one arriving in the wrong direction.
     */
    public <MSG> IndexedMessageCodec.MessageHandler<MSG> registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        IndexedMessageCodec.MessageHandler<MSG> codec = new IndexedMessageCodec.MessageHandler<>(index, encoder, decoder, handler);
        byType.put(type, codec);
        byIndex.put(index, codec);
        return codec;
    }

    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        IndexedMessageCodec.MessageHandler<MSG> codec = (IndexedMessageCodec.MessageHandler<MSG>) byType.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeByte(codec.index);
        codec.encoder.accept(message, buffer);
        byte[] bytes = new byte[buffer.readableBytes()];
        buffer.readBytes(bytes);
        target.players().forEach(player -> player.connection.send(new Payload(this, bytes)));
    }

    // The receiving side: the registered decoder rebuilds the message and the handler runs it.
    @SuppressWarnings("unchecked")
    public <MSG> void receive(byte[] bytes) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes));
        IndexedMessageCodec.MessageHandler<MSG> codec = (IndexedMessageCodec.MessageHandler<MSG>) byIndex.get((int) buffer.readUnsignedByte());
        MSG message = codec.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context();
        codec.handler.accept(message, () -> context);
    }

    public record Payload(SimpleChannel channel, byte[] data) { }
}
