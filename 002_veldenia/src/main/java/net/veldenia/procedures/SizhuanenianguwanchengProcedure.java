/*
 * Runs one step of a timed crafting process for an entity whose LianGu flag is set, and is meant
 * to be called repeatedly. Each call counts lg_ke up; when GuFang is 192, every time lg_ke/20
 * reaches 1.5 the counter resets and LianGuJinDu advances by one. While LianGuJinDu is in 20–40 or
 * in 50–70, a fixed pattern of items in slots 0–7 of the player's open menu sets scoreboard
 * objective 1 or objective 2 to 1 and consumes those slots. If LianGuJinDu reaches 40 or 70
 * without the matching score, the process aborts with damage. At 100, a random roll with both
 * scores set either yields the product or refunds slots 10–17. State is shared through the
 * PLAYER_VARIABLES attachment, the two scoreboard objectives and the menu slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SizhuanenianguwanchengProcedure {
	/**
	 * Returns at once on a null entity. There is no client/server gate except around the effect
	 * and the chat messages, so attachment, scoreboard and slot changes happen on whichever side
	 * calls this. Slot work needs a Player whose open menu is a VeldeniaModMenus.MenuAccessor; for
	 * other entities those steps are skipped, but counters, damage and scores still change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every later step sits under this flag. Each end state below sets LianGu to false, so
		// calls after that do nothing until the flag is set again outside this method.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Only the effect depends on this pair of ifs. The effect lasts 10 ticks with ambient
			// and visible both false, so it lapses unless another call renews it within that span.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// This block is separate from the ifs above, so lg_ke grows on every call while
				// LianGu is set, even when GuFang is not 192 and nothing else advances.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only a GuFang of exactly 192 lets the process advance. With any other value, lg_ke
			// keeps counting and LianGuJinDu never changes.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 192) {
				// The threshold depends on lg_ke's type. With a floating value, 30/20 = 1.5
				// passes. With an integer, 30/20 is 1 and fails, so 40 is the first value that
				// passes (40/20 = 2). The counter then restarts at 0, giving one LianGuJinDu step
				// per threshold crossing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// This is the only place LianGuJinDu grows, by exactly 1 per step.
						// Reaching 100 therefore takes 100 threshold crossings, and the equality
						// checks at 40, 70 and 100 below each see their value during one step.
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The counters and the LianGu flag are reset before the scores are checked. If
				// either score is not 1, the process simply ends with no product, refund, damage
				// or message. Because LianGuJinDu is already 0, none of the range or deadline
				// checks later in this call can match.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore returns 0 when an objective does not exist, so a player who
					// never completed a pattern fails this check.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1) {
						// Math.random() is in [0, 1), so the roll succeeds with probability equal
						// to the sum, capped by certainty once the sum reaches 1. Example:
						// liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6.
						if (Math.random() < 0.4 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A fresh stack of one product item. The copy and setCount(1)
								// leave it as a single item.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.SIZHUANENIANGU.get())).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Every slot index up to 17
								// assumes the open menu has at least 18 slots; otherwise get
								// throws.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot change to the client viewing the menu. Without
								// it, the client would show stale slot contents until another
								// sync.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player)
								if (!_player.level().isClientSide()) {
									// Sent on the server only, so a call on both sides does not
									// show the message twice. The false argument sends it as a
									// chat line rather than above the hotbar.
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
								}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// A success raises liupai_liandao by 8, which adds 8 × 0.0005 =
								// 0.004 to the chance of later rolls.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// Resets the score to 0 so the next run must complete the pattern
								// again. If the objective was removed, it is first recreated as a
								// dummy integer objective displayed under the same string.
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// On success, the items held in slots 10–17 are consumed: they are
								// cleared without being returned.
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							if (entity instanceof Player _player) {
								// On a failed roll, each of slots 10–17 is handed back as a copy
								// with the slot's count, and the slots are cleared afterwards.
								// Giving the items back before clearing the slots matters, because
								// clearing first would leave only empty stacks to return.
								ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
										? _menuSlotGUID.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
										? _menuSlotGUID.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
										? _menuSlotGUID.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
										? _menuSlotGUID.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
										? _menuSlotGUID.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
										? _menuSlotGUID.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
										? _menuSlotGUID.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
										? _menuSlotGUID.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Clearing after the refunds prevents the same items from staying
								// in the menu and also being in the inventory.
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage scales with zhuanshu. Example: zhuanshu 3 deals 30
							// generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten rather than reduced: it becomes zuida_hunpo
								// minus zhuanshu × 10, whatever it held before. Example:
								// zuida_hunpo 100 and zhuanshu 3 give hunpo 70.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
										- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player)
								if (!_player.level().isClientSide()) {
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
								}
							{
								// Both scores are cleared on failure too, so a retry must earn
								// them again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This is the first pattern, accepted only while LianGuJinDu is between 20 and 40
				// inclusive and score 1 is not yet 1. Slots 0–2 must be empty (air with count 0).
				// Slots 3–7 must each hold exactly one item, in the order book, paper, ink sac,
				// paper, book. Only item type and count are compared, so extra data on a stack
				// does not matter.
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40
						&& ((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 0) == 0
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 1) == 0
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 2) == 0
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.BOOK
						&& getAmountInGUISlot(entity, 3) == 1
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.PAPER
						&& getAmountInGUISlot(entity, 4) == 1
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.INK_SAC
						&& getAmountInGUISlot(entity, 5) == 1
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.PAPER
						&& getAmountInGUISlot(entity, 6) == 1
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.BOOK
						&& getAmountInGUISlot(entity, 7) == 1)
								? 1
								: 0) == 1) {
					{
						// The score is set before the slots are read below. The copies still see
						// the original stacks because the slots are cleared only at the end of
						// this block.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 3's stack is kept if it carries either enchantment with a non-zero
					// level: it is copied into slot 13. getOrThrow throws when either key is
					// missing from the enchantment registry, which would abort the whole call.
					if ((((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
							? _menuSlotGUID.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
									? _menuSlotGUID.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
											!= 0
											? 1
											: 0) == 1)) && entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						// Kept stacks go to the slot ten places higher (3→13 … 7→17). Those slots
						// are what a later failure returns and a success consumes.
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
							? _menuSlotGUID.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
									? _menuSlotGUID.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
											!= 0
											? 1
											: 0) == 1)) && entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
							? _menuSlotGUID.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
									? _menuSlotGUID.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
											!= 0
											? 1
											: 0) == 1)) && entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
							? _menuSlotGUID.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
									? _menuSlotGUID.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
											!= 0
											? 1
											: 0) == 1)) && entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
							? _menuSlotGUID.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(
									(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| (((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
									? _menuSlotGUID.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(
											(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
											!= 0
											? 1
											: 0) == 1)) && entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Consumes all eight pattern slots, including any stack already copied to
					// slots 13–17. Without this, the same materials could be reused.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the second pattern, accepted while LianGuJinDu is between 50 and 70
				// inclusive and score 2 is not yet 1. Slots 0–2 must each hold exactly 64
				// GUCAIYUANSHI, and slots 3–7 must be empty. A stack of 63 or any stray item in
				// 3–7 fails the whole check.
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& ((entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(0).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 0) == 64
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 1) == 64
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 2) == 64
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
						&& (entity instanceof Player _playerSlotGUID && _playerSlotGUID.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlotGUID
								? _menuSlotGUID.getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Clears slots 0–7, consuming the 192 GUCAIYUANSHI. No items are copied to
					// slots 10–17 on this path.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Deadline for the first pattern. It runs after the pattern check in the same
				// call, so filling the slots on the very step LianGuJinDu becomes 40 still counts.
				// Otherwise the process aborts as soon as the value reaches 40.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						// Same hunpo formula as the failed roll: zuida_hunpo minus zhuanshu × 10.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player)
						if (!_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Returns slots 10–17 one by one. Each item is given before its slot is
						// cleared, and the copy carries the slot's full count.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the process. With LianGu false, later calls stop at the flag check,
						// and the next run starts again from LianGuJinDu 0.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Deadline for the second pattern, with the same ordering as the 40 check. The
				// pattern check above runs first, so completing it on the step LianGuJinDu becomes
				// 70 avoids this abort.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player)
						if (!_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score under the named objective, or 0 when the objective does not
	 * exist. When the objective exists but has no entry for this holder, getOrCreatePlayerScore
	 * adds one, so a read can create a score entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null) {
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 for
	 * non-players, for menus that are not MenuAccessor, and for an empty slot, since an empty
	 * stack counts 0. The index is not range-checked, so a menu with fewer slots makes get throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
