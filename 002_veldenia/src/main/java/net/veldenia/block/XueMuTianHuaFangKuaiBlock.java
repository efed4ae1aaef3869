/*
 * A fragile glass-sounding block with strength 0.3. Because it is marked noOcclusion, the faces of
 * neighbouring blocks stay drawn behind it.
 */
package net.veldenia.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Curtain block that effects build around an entity.
 */
public class XueMuTianHuaFangKuaiBlock extends Block {
	public XueMuTianHuaFangKuaiBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion());
	}
}
