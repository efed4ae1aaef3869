/*
 * Runs when the player's open mod menu holds one particular input layout and turns it into a reset
 * of that player's crafting state. The entry method first checks that the LianGu flag is off and
 * that the nine slots 0–8 match a fixed pattern. If they do, each input slot 0–7 whose stack
 * carries either of two named enchantments is copied into the matching slot 10–17. Slots 0–7 are
 * then cleared, a scoreboard score is zeroed, three player variables are rewritten and a short
 * effect is applied. The private helper reads a slot's stack size for every count check.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state between calls, so every fact it uses is read fresh
 * from the entity, its menu and its attached data.
 */
public class FuZheGuGuFang2Procedure {
	/**
	 * The world is used only to reach the registry that resolves the enchantment keys. Slot
	 * changes, scores and variables all go through the entity itself.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Without this guard, the getData call in the gate below would fail on a null entity.
		if (entity == null)
			return;
		// The gate needs all of the following, in order: LianGu false, slot 8 holding
		// FU_ZHE_GU_GU_FANG, slot 0 exactly one JISHIGU, slots 1 and 2 exactly one SUTAIGU each,
		// and slots 3–7 empty. An empty slot's stack reports AIR as its item and 0 as its count,
		// so the AIR and count checks together require those slots to be empty. If the entity is
		// not a player with a MenuAccessor menu, every slot reads as EMPTY, so the JISHIGU test
		// fails and nothing happens. Short-circuiting means that once LianGu is true, no slot is
		// read.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FU_ZHE_GU_GU_FANG.get())
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.JISHIGU.get())
								&& getAmountInGUISlot(entity, 0) == 1)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SUTAIGU.get())
								&& getAmountInGUISlot(entity, 1) == 1)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SUTAIGU.get())
								&& getAmountInGUISlot(entity, 2) == 1)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0))
						&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0))
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)))) {
			// A slot qualifies when its stack has a nonzero level of ben_ming_gu or of
			// lian_gu_shi_bao_liu. Each key is resolved through the world's enchantment registry,
			// and getOrThrow throws if that key is not registered, which would stop the whole
			// call. The trailing pattern matches bind _player and _menu for use in the body.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				// Copying keeps the output slot independent of the input stack, which is cleared
				// further down.
				ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.copy();
				// The count is reread from the slot, so a qualifying slot 0 that passed the gate
				// puts a stack of 1 into the output.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 is copied back into the player's
				// inventory before it is overwritten, so the earlier output is not simply
				// replaced.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// Input slot n maps to output slot n + 10. For example, slot 0 goes to 10 and slot
				// 7 goes to 17.
				_menu.getSlots().get(10).set(_setstack);
				// Pushes the changed slot contents to the client so the menu view matches the
				// server.
				_player.containerMenu.broadcastChanges();
			}
			// Same test and transfer as for slot 0, here from slot 1 to slot 11. A SUTAIGU with
			// either enchantment is preserved this way.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer from slot 2 to slot 12.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer from slot 3 to slot 13. The enchantment is read from whatever stack
			// slot 3 holds at this point.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer from slot 4 to slot 14.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer from slot 5 to slot 15.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer from slot 6 to slot 16.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// Same transfer from slot 7 to slot 17.
			if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
							? 1
							: 0) == 1))
					&& entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			// This must follow all eight transfers. Clearing first would leave each copy above
			// reading an empty stack. Slot 8 and the output slots are left as they are.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// A single sync after all eight clears sends the emptied inputs to the client.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard is taken from the entity's own level, so it belongs to whichever
				// side this runs on.
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by the literal name, which is also used as its
				// display text when it has to be created.
				Objective _so = _sc.getObjective("中途加材料");
				// If the objective does not exist yet, it is created as a DUMMY objective rendered
				// as an integer, so the score update below always has a target.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name rather than by the entity
				// object. Setting it to 0 creates the entry when it is missing.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable write is followed by markSyncDirty, so the change is flagged for
				// syncing with the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0 alongside LianGuJinDu, and the effect applied at the end
				// uses LGKE.
				_vars.lg_ke = 0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 517 on every successful run, whatever its
				// earlier value was.
				_vars.GuFang = 517;
				_vars.markSyncDirty();
			}
			// Effects are added only on the logical server. Non-living entities get no effect,
			// although every step above still runs for them.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
				// Arguments are duration 2 ticks, amplifier 1 (the second level), and ambient and
				// particle visibility both false. The effect therefore lasts only a tick or two
				// and shows no particles.
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
			}
		}
	}

	/**
	 * Returns the stack size in menu slot sltid. The result is 0 when the entity is not a player,
	 * when the open menu is not a MenuAccessor, or when the slot holds nothing.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// Slots are read by list position, so an index beyond the menu's slot list throws
			// instead of returning 0. The caller uses indices 0–7.
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// When the stack is not null, its own count is returned. For an empty stack that count
			// is 0, matching the gate's equality checks.
			if (stack != null)
				return stack.getCount();
		}
		// This fallback lets callers compare the result against 0 or 1 without first checking the
		// menu type themselves.
		return 0;
	}
}
