/*
 * Maps the player's benminggu value to a string id stored in the entity's persistent data. Then,
 * the first time it runs against a block that has a block entity, it marks that block as opened,
 * rolls a tier and fills slot 0 of the block's item handler with an item drawn from the tag named
 * by that id. The tier roll uses qiyun from the attached player variables, and each tier above z1
 * lowers qiyun afterwards. The id is written before the roll because the reroll loops read it back
 * from persistent data to build the tag name. The block is then queued for replacement with air
 * and a conduit activation sound plays.
 */
package net.veldenia.procedures;

import java.util.Locale;

import net.veldenia.VeldeniaMod;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds no state of its own; everything it reads or writes lives on the entity's attachment and
 * persistent data or on the block entity at the given position.
 */
public class LiupaidizanghuaDangYouJiFangKuaiShiProcedure {
	/**
	 * x, y, z are the block's position, turned into a BlockPos with BlockPos.containing each time
	 * it is needed, so fractional values land in the containing block; a null entity makes the
	 * call a no-op.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The chain compares benminggu against each value 0 to 45 in turn and writes one id under
		// the escaped key. At most one branch matches, and a value outside that range leaves any
		// id stored earlier, or none, in place.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 0) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "guchong");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 1) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "yu_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 2) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "zhou_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 3) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "ren_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 4) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "tian_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 5) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "qi_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 6) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "nu_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 7) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "zhi_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 8) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "xing_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 9) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "zhen_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 10) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "lian_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 11) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "jin_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 12) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "mu_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 13) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "shui_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 14) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "huodao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 15) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "tu_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 16) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "feng_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 17) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "guang_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 18) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "an_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 19) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "ying_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 20) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "lv_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 21) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "li_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 22) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "shi_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 23) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "hua_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 24) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "tou_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 25) {
			// Values 25 and 26 map to different ids that share a stem; 11 and 32 likewise differ
			// only by the trailing 1.
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "yun_dao1");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 26) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "yun_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 27) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "lei_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 28) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "xin_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 29) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "yin_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 30) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "gu_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 31) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "xu_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 32) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "jin_dao1");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 33) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "hun_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 34) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "jiandao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 35) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "daodao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 36) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "dan_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 37) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "xue_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 38) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "du_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 39) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "huan_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 40) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "yue_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 41) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "meng_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 42) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "bing_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 43) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "bianhua_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 44) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "bingxue_dao");
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).benminggu == 45) {
			entity.getPersistentData().putString("\u6D41\u6D3Eid", "qingmei_dao");
		}
		// getBlockNBTNumber gives -1 when there is no block entity and 0 when kaiqi was never
		// written, so this block runs only for a block entity whose kaiqi is unset or zero.
		// Setting it to 1 below keeps later calls from rolling again.
		if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "kaiqi") == 0) {
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				// The flag is written only on the server side; a client-side call leaves kaiqi
				// untouched.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("kaiqi", 1);
				// The state is read before any change, so old and new state passed here are the
				// same; flag 3 notifies listeners so clients see the block entity data change.
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, 3);
			}
			{
				int _value = 1;
				BlockPos _pos = BlockPos.containing(x, y, z);
				BlockState _bs = world.getBlockState(_pos);
				// The property is looked up by name so any block works. When the block has an
				// integer animation property whose allowed values include 1, it is set to 1;
				// otherwise the state stays as it is.
				Property<?> _property = _bs.getBlock().getStateDefinition().getProperty("animation");
				if (_property instanceof IntegerProperty _intProp && _intProp.getPossibleValues().contains(_value))
					world.setBlock(_pos, _bs.setValue(_intProp, _value), 3);
			}
			// Each tier rerolls slot 0 from the branch tag until the item also carries the tier tag
			if (Math.random() <= 0.025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun * 0.01) {
				// Tier z4 is reached when the first draw is at most 0.025 + qiyun × 0.01; with
				// qiyun 5 that bound is 0.075, and with qiyun below -2.5 the bound is negative and
				// this tier cannot be chosen.
				while (!itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().is(ItemTags.create(ResourceLocation.parse("veldenia:z4")))) {
					if (world instanceof ILevelExtension _ext) {
						// The handler is fetched again on every pass, and only a modifiable
						// handler is written to.
						IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
						if (_itemHandler instanceof IItemHandlerModifiable _modHandler) {
							// The branch tag is veldenia: plus the stored id lowercased with the
							// English locale, so id huodao gives veldenia:huodao. A random element
							// is drawn with a new RandomSource, and an empty tag yields air.
							ItemStack _setstack = (new ItemStack(
									(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse(("veldenia:" + entity.getPersistentData().getString("\u6D41\u6D3Eid")).toLowerCase(Locale.ENGLISH)))))
											.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))
											.value()))
									.copy();
							// Each draw places exactly one item, replacing whatever slot 0 held
							// before.
							_setstack.setCount(1);
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
				}
				// z4 costs 20 qiyun, deducted only once slot 0 holds a matching item. Because
				// every tier bound adds qiyun × 0.01, the deduction lowers all tier chances on the
				// next roll.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun - 20;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if (Math.random() <= 0.05 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun * 0.01) {
				// Each else-if draws a fresh random number, so tiers are tried one after another.
				// With qiyun 0, z4 hits 2.5% of the time and z3 hits 5% of the remaining 97.5%,
				// about 4.9% overall.
				while (!itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().is(ItemTags.create(ResourceLocation.parse("veldenia:z3")))) {
					if (world instanceof ILevelExtension _ext) {
						IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
						if (_itemHandler instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = (new ItemStack(
									(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse(("veldenia:" + entity.getPersistentData().getString("\u6D41\u6D3Eid")).toLowerCase(Locale.ENGLISH)))))
											.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))
											.value()))
									.copy();
							_setstack.setCount(1);
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
				}
				// z3 costs 10 qiyun, deducted after the loop has settled on a z3 item.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun - 10;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if (Math.random() <= 0.1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun * 0.01) {
				// Tier z2 uses the bound 0.1 + qiyun × 0.01. With qiyun 0 it takes 10% of the
				// remaining 92.6%, about 9.3% overall.
				while (!itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().is(ItemTags.create(ResourceLocation.parse("veldenia:z2")))) {
					if (world instanceof ILevelExtension _ext) {
						IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
						if (_itemHandler instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = (new ItemStack(
									(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse(("veldenia:" + entity.getPersistentData().getString("\u6D41\u6D3Eid")).toLowerCase(Locale.ENGLISH)))))
											.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))
											.value()))
									.copy();
							_setstack.setCount(1);
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
				}
				// z2 costs 5 qiyun, the smallest deduction of the three rolled tiers.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).qiyun = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).qiyun - 5;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else {
				// The fallback tier z1 takes everything left, about 83.4% with qiyun 0. It needs
				// no draw of its own and leaves qiyun unchanged.
				while (!itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().is(ItemTags.create(ResourceLocation.parse("veldenia:z1")))) {
					if (world instanceof ILevelExtension _ext) {
						IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null);
						if (_itemHandler instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = (new ItemStack(
									(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse(("veldenia:" + entity.getPersistentData().getString("\u6D41\u6D3Eid")).toLowerCase(Locale.ENGLISH)))))
											.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))
											.value()))
									.copy();
							_setstack.setCount(1);
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
				}
			}
			// Removal is queued through VeldeniaMod.queueServerWork with a delay of 60 instead of
			// happening now. The block and its filled slot remain until the queued call replaces
			// it with air, using flag 3 so clients receive the change.
			VeldeniaMod.queueServerWork(60, () -> world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3));
			if (world instanceof Level _level) {
				// On the server a null player argument plays the sound for all nearby players; the
				// client branch plays it only for the local player.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.conduit.activate")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.conduit.activate")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}

	/**
	 * Reads a numeric block entity value. The -1 return signals that no block entity exists, which
	 * keeps it distinct from the 0 that getDouble returns for a missing key.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDouble(tag);
		return -1;
	}

	/**
	 * Returns the stack in one slot of the block's item handler. It falls back to ItemStack.EMPTY
	 * when the level lacks capability support or the block exposes no handler; the caller copies
	 * the result before testing its tags.
	 */
	private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int index) {
		if (world instanceof ILevelExtension _ext) {
			IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (_itemHandler != null)
				return _itemHandler.getStackInSlot(index);
		}
		return ItemStack.EMPTY;
	}
}
