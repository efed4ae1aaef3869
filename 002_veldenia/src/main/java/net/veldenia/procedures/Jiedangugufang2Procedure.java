/*
 * Checks the player's open mod menu for one exact arrangement of inputs and, when it matches,
 * clears those inputs, resets the player's progress values and applies a brief effect. The gate
 * requires the LianGu player flag to be false, the JIEDANGUGUFANG item in slot 8, one QIJIEGU in
 * slot 0, one KONGSUOGU in slot 1, ten YUZHANGHUA in slot 2, and slots 3 to 7 empty. Before the
 * inputs are wiped, any input stack carrying either of two mod enchantments is copied into the
 * output slot ten indices higher, after that slot's old contents go back to the player. Counts
 * come from getAmountInGUISlot, which reads the same menu the item checks use. Every write to the
 * PLAYER_VARIABLES attachment is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Keeps no state of its own. Everything it reads and writes goes through the entity's open menu,
 * its attached player variables and the level scoreboard.
 */
public class Jiedangugufang2Procedure {
	/**
	 * Only a player whose open container is a VeldeniaModMenus.MenuAccessor can pass. For any
	 * other entity every slot read below yields ItemStack.EMPTY, whose item is air, so the slot 8
	 * test fails and nothing happens. The menu must expose at least 18 slots, since slots up to 17
	 * are read or written by index.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData is called on it in the condition below.
		if (entity == null)
			return;
		// The && chain short-circuits from left to right: when LianGu is true no slot is read, and
		// the first failing slot test skips the rest. Item and count must both match, so slot 2
		// holding 9 or 11 YUZHANGHUA fails. Slots 3 to 7 pass only when empty, because an empty
		// stack reports the air item and a count of 0.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEDANGUGUFANG.get())
						&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIJIEGU.get()
								&& (Jiedangugufang2Procedure.getAmountInGUISlot(entity, 0)) == 1)
						&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.KONGSUOGU.get()
								&& (Jiedangugufang2Procedure.getAmountInGUISlot(entity, 1)) == 1)
						&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()
								&& (Jiedangugufang2Procedure.getAmountInGUISlot(entity, 2)) == 10)
						&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (Jiedangugufang2Procedure.getAmountInGUISlot(entity, 3)) == 0)
						&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (Jiedangugufang2Procedure.getAmountInGUISlot(entity, 4)) == 0)
						&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (Jiedangugufang2Procedure.getAmountInGUISlot(entity, 5)) == 0)
						&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (Jiedangugufang2Procedure.getAmountInGUISlot(entity, 6)) == 0)
						&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (Jiedangugufang2Procedure.getAmountInGUISlot(entity, 7)) == 0))) {
			// Turning the level into 1 or 0 and comparing it with 1 means the slot 0 stack has a
			// nonzero level of ben_ming_gu or of lian_gu_shi_bao_liu. Both lookups use
			// lookupOrThrow and getOrThrow, so an enchantment id missing from the registry throws
			// instead of reading as level 0.
			if ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				// The menu is tested again only to bind _player and _menu for the writes. The
				// outer condition has already required that it holds.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// A copy is taken because slot 0 is emptied after all these blocks, and the
					// output slot must keep its own stack rather than the one about to be cleared.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
							? _srcMenu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count is set to what getAmountInGUISlot reads from slot 0, which equals
					// the stack's own count, so the whole stack moves. For example, 1 enchanted
					// QIJIEGU becomes 1 in slot 10.
					_setstack.setCount(Jiedangugufang2Procedure.getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already held is handed back to the player's inventory
					// before being overwritten, so it is not lost. An empty slot simply passes an
					// empty copy.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Slot.set replaces the output contents with the copy. The following
					// broadcastChanges sends the new slot state out.
					_menu.getSlots().get(10).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Repeats the slot 0 test and transfer for slot 1 into slot 11. Input slot i always
			// maps to output slot i + 10.
			if ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
							? _srcMenu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(Jiedangugufang2Procedure.getAmountInGUISlot(entity, 1));
					// The same return-then-overwrite order as for slot 10 protects the old
					// contents of slot 11.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Handles slot 2 into slot 12. With ten enchanted YUZHANGHUA, the copy gets a count of
			// 10 and all ten land in slot 12.
			if ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
							? _srcMenu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(Jiedangugufang2Procedure.getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 repeat the same pattern, writing into slots 13 to 17. That is why
			// indices up to 17 are touched.
			if ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
							? _srcMenu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(Jiedangugufang2Procedure.getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
							? _srcMenu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(Jiedangugufang2Procedure.getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
							? _srcMenu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(Jiedangugufang2Procedure.getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
							? _srcMenu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(Jiedangugufang2Procedure.getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
							? 1
							: 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
							? _srcMenu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(Jiedangugufang2Procedure.getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Only input slots 0 to 7 are cleared. Slot 8 keeps its JIEDANGUGUFANG item, and any
			// output slot filled above keeps its copy.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight writes sends the emptied slots together.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Runs on whichever side calls execute, since the scoreboard is taken from the
				// entity's own level.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its literal name and created when missing, so the
				// score can be set even on the first run in a level.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					// Creates a dummy objective rendered as integers, with the same literal as its
					// display name. The true and null are the display auto-update flag and the
					// number format.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name rather than the entity
				// object, and it is set to 0 whatever it held before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Resets LianGuJinDu to 0 so the progress value starts over once the ingredients
				// are taken.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				// Resets lg_ke to 0 through a fresh getData call, again paired with markSyncDirty.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (double) 0;
				_vars.markSyncDirty();
			}
			{
				// GuFang is set to the fixed value 471 rather than cleared. Unlike the blocks
				// above, it calls getData separately for the write and for markSyncDirty.
				double _setval = (double) 471;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// the ambient and visible flags false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a player with a MenuAccessor menu, and also for an empty slot, since an
	 * empty stack reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp) {
			ItemStack _stk = _mp.getSlots().get(sltid).getItem();
			// A null stack falls through to the 0 below instead of failing on getCount.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
