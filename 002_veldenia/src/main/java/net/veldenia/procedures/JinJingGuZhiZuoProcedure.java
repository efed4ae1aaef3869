/*
 * Checks a player's open menu for one exact arrangement of inputs and, on a match, consumes them
 * and resets several pieces of per-player state. execute reads slots 0 to 8 through the player's
 * containerMenu and uses getAmountInGUISlot for the stack counts. Nothing changes unless the
 * player's LianGu flag is false and every slot check passes. On a match, each input in slots 0 to
 * 7 that carries either of two enchantments is copied into the slot ten places higher, after that
 * slot's old contents go back to the player. Then slots 0 to 7 are cleared, a scoreboard score and
 * three player variables are reset, and a short LGKE effect is applied on the server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Crafting step for the menu behind VeldeniaModMenus.MenuAccessor. It runs only when LianGu is
 * false, slot 8 holds JIN_JING_GU_GU_FANG, slots 0 to 2 each hold exactly one ender eye,
 * JIN_ZHEN_GU and GU_CAI_YUAN_CI_JING_YUAN, and slots 3 to 7 are empty. The menu must expose at
 * least 18 slots, because indices up to 17 are written.
 */
public class JinJingGuZhiZuoProcedure {
	/**
	 * world is used only to reach its registry for the two enchantment lookups. Everything else,
	 * including the menu, the variables and the scoreboard, is reached through entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Every later step dereferences entity, starting with getData, so a null entity has to
		// leave before anything is read.
		if (entity == null)
			return;
		// One short-circuit chain: LianGu first, then slot 8, then the item and exact count for
		// slots 0 to 7. Each slot read falls back to ItemStack.EMPTY when entity is not a Player
		// or its open menu is not a MenuAccessor. EMPTY's item is air, so the slot 8 test fails
		// and nothing happens. Counts are exact: two ender eyes in slot 0 give getAmountInGUISlot
		// 2, and the == 1 test fails. An empty slot passes slots 3 to 7 through both the air item
		// and the count of 0.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_JING_GU_GU_FANG.get()
				&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck3 ? _mCldCheck3.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.ENDER_EYE && getAmountInGUISlot(entity, 0) == 1
						&& (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck5 ? _mCldCheck5.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get() && getAmountInGUISlot(entity, 1) == 1
						&& (entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck7 ? _mCldCheck7.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get() && getAmountInGUISlot(entity, 2) == 1
						&& (entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck9 ? _mCldCheck9.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
						&& (entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck11 ? _mCldCheck11.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
						&& (entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck13 ? _mCldCheck13.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
						&& (entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck15 ? _mCldCheck15.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
						&& (entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck17 ? _mCldCheck17.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// The expression 0 != level ? 1 : 0 gives 1 for any nonzero level, so either
			// enchantment at any level qualifies. For example, a slot 0 item with ben_ming_gu at
			// level 1 gives 1, which equals 1, so the copy runs. The ben_ming_gu lookup always
			// runs. The lian_gu_shi_bao_liu lookup runs only when the first level is 0. getOrThrow
			// throws if the key being looked up is absent from the world's enchantment registry.
			if (((0 != (entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck19 ? _mCldCheck19.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) ? 1 : 0) == 1
					|| ((0 != (entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck23 ? _mCldCheck23.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) ? 1 : 0) == 1) {
				// This re-test only binds _player and _menu. The outer guard has already required
				// a Player with a MenuAccessor open, or the slot 8 check would have failed.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Copying leaves slot 0's own stack untouched until the clearing block. The
					// copy keeps the stack's enchantments, so the output carries them too.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck27 ? _mCldCheck27.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count comes from slot 0, which the guard fixed at exactly 1. The output
					// therefore holds a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is handed back to the player's
					// inventory before being overwritten. Without this a previous result would
					// vanish. A copy is passed because the slot is replaced on the next line. An
					// empty slot 10 returns nothing.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// set replaces slot 10 outright rather than merging with its old stack, which
					// is why the old stack was returned first.
					_menu.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the client so the new output shows at once.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 1. A match copies it into slot 11 after returning
			// slot 11's old contents.
			if (((0 != (entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck29 ? _mCldCheck29.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) ? 1 : 0) == 1
					|| ((0 != (entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck33 ? _mCldCheck33.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck37 && _plrCldCheck37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck37 ? _mCldCheck37.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 2, with slot 12 as the output.
			if (((0 != (entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck39 ? _mCldCheck39.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) ? 1 : 0) == 1
					|| ((0 != (entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck43 ? _mCldCheck43.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck47 && _plrCldCheck47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck47 ? _mCldCheck47.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 3 into slot 13. The copied count again comes from
			// getAmountInGUISlot for the source slot.
			if (((0 != (entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck49 ? _mCldCheck49.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) ? 1 : 0) == 1
					|| ((0 != (entity instanceof Player _plrCldCheck53 && _plrCldCheck53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck53 ? _mCldCheck53.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck57 && _plrCldCheck57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck57 ? _mCldCheck57.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 4 into slot 14.
			if (((0 != (entity instanceof Player _plrCldCheck59 && _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck59 ? _mCldCheck59.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) ? 1 : 0) == 1
					|| ((0 != (entity instanceof Player _plrCldCheck63 && _plrCldCheck63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck63 ? _mCldCheck63.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck67 && _plrCldCheck67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck67 ? _mCldCheck67.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 5 into slot 15.
			if (((0 != (entity instanceof Player _plrCldCheck69 && _plrCldCheck69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck69 ? _mCldCheck69.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) ? 1 : 0) == 1
					|| ((0 != (entity instanceof Player _plrCldCheck73 && _plrCldCheck73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck73 ? _mCldCheck73.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck77 && _plrCldCheck77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck77 ? _mCldCheck77.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 6 into slot 16.
			if (((0 != (entity instanceof Player _plrCldCheck79 && _plrCldCheck79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck79 ? _mCldCheck79.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) ? 1 : 0) == 1
					|| ((0 != (entity instanceof Player _plrCldCheck83 && _plrCldCheck83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck83 ? _mCldCheck83.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck87 && _plrCldCheck87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck87 ? _mCldCheck87.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 7 into slot 17, the highest index written. This is why the
			// menu needs at least 18 slots.
			if (((0 != (entity instanceof Player _plrCldCheck89 && _plrCldCheck89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck89 ? _mCldCheck89.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) ? 1 : 0) == 1
					|| ((0 != (entity instanceof Player _plrCldCheck93 && _plrCldCheck93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck93 ? _mCldCheck93.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck97 && _plrCldCheck97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck97 ? _mCldCheck97.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clears input slots 0 to 7. This must stay after the copies above, because clearing
			// first would leave nothing with an enchantment to copy. Slot 8 is not touched
			// here.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight writes pushes the emptied inputs to the client
				// together.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard belongs to the entity's level, so the score reset here applies in
				// that level's scoreboard.
				Scoreboard scoreboard = _ent.level().getScoreboard();
				// getObjective returns null when no objective has this name. The objective is then
				// created instead of failing on the score write below.
				Objective _obj = scoreboard.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
				if (_obj == null) {
					// The new objective uses the DUMMY criterion, so only explicit writes like the
					// one below change it. It also shows as an integer, reuses the same escaped
					// string as its display name, has auto-update on and passes null as the number
					// format.
					_obj = scoreboard.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name and set to 0.
				// getOrCreatePlayerScore adds the entry if it is missing, so the first craft also
				// starts it at 0.
				scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).set(0);
			}
			{
				// getData returns the entity's attached variables object, and the three writes
				// below change it in place.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is written as a fixed 95, whatever it held before. LianGuJinDu and lg_ke
				// above are both reset to 0.
				_vars.GuFang = 95;
				// markSyncDirty is called once after all three writes, so they are flagged
				// together.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side, and only to a LivingEntity. Its
			// arguments are a duration of 2 ticks, amplifier 1 (displayed as level II), not
			// ambient, and particles off.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in menu slot sltid. It returns 0 when entity is not a Player or the
	 * open menu is not a MenuAccessor, and also when the slot is empty, since ItemStack.EMPTY has
	 * count 0. sltid must be a valid index into the menu's slot list. execute only passes 0 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack is treated the same as an empty slot and counted as 0.
			return stack != null ? stack.getCount() : 0;
		}
		// The 0 fallback makes execute's == 1 checks fail when no matching menu is open, so no
		// crafting step can run.
		return 0;
	}
}
